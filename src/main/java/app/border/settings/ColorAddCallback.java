/*
 * Takes a color picked for the custom palette and appends it to the adapter's shared list. If that
 * brings the list to eleven entries, it drops entry 0 and sets the "isAllowedToAddCC" preference
 * to false. It then applies and saves the list through the adapter and redraws.
 */
package app.border.settings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.AppPrefs;

public final class ColorAddCallback extends Lambda implements Function1 {

   public final CustomColorAdapter adapter;

   public ColorAddCallback(CustomColorAdapter adapter) {
      // Arity 1: invoke receives the picked color boxed as an Integer, and a null color or a null
      // list is ignored.
      super(1);
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object obj) {
      Integer color = (Integer)obj;
      if (color != null) {
         ArrayList<Integer> colors = this.adapter.colors;
         if (colors != null) {
            colors.add(color);
            ArrayList<Integer> current = this.adapter.colors;
            boolean isFull;
            // Example: ten entries plus the new color make eleven, so entry 0 is removed and ten
            // remain, and the add slot stops being shown.
            if (current != null && current.size() == 11) {
               isFull = true;
            } else {
               isFull = false;
            }

            if (isFull) {
               colors = this.adapter.colors;
               if (colors != null) {
                  colors.remove(0);
               }

               AppPrefs.of(this.adapter.activity).prefs.edit().putBoolean("isAllowedToAddCC", false).apply();
            }

            colors = this.adapter.colors;
            if (colors != null) {
               CollectionsKt.toIntArray(colors);
               this.adapter.applyCustomColors();
            }

            this.adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
         }
      }

      return Unit.INSTANCE;
   }
}
