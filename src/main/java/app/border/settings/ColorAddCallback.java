package app.border.settings;

import java.util.ArrayList;

import app.config.AppPrefs;

/**
 * Handles a picked color. A null color adds nothing, and every path returns the same value.
 */
public final class ColorAddCallback extends s5.g_2 implements r5.l_2 {

   public final CustomColorAdapter adapter;

   public ColorAddCallback(CustomColorAdapter adapter) {
      super(1);
      this.adapter = adapter;
   }

   @Override
   public final Object b(Object obj) {
      Integer color = (Integer)obj;
      if (color != null) {
         ArrayList<Integer> colors = this.adapter.colors;
         if (colors != null) {
            colors.add(color);
            ArrayList<Integer> current = this.adapter.colors;
            boolean isFull;
            // Adding the eleventh entry drops index 0 and turns adding off, so at most ten entries
            // remain. CustomColorTouchListener turns adding back on.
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

               AppPrefs.getPrefs(this.adapter.activity).sharedPreferences.edit().putBoolean("isAllowedToAddCC", false).apply();
            }

            colors = this.adapter.colors;
            if (colors != null) {
               k5.e_2.Y(colors);
               this.adapter.applyCustomColors();
            }

            this.adapter.a.b();
            return j5.e_2.a;
         }
      }

      return j5.e_2.a;
   }
}
