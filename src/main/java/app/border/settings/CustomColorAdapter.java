/*
 * Backs the list of custom border colors: each item shows either the add button or one swatch.
 * applyCustomColors pushes the current list to the border preview and stores it. The colors list
 * is shared with ColorAddCallback and CustomColorTouchListener, which edit it and then call
 * applyCustomColors and notifyDataSetChanged. Entry 0 is drawn as the add button while the
 * "isAllowedToAddCC" preference is true.
 */
package app.border.settings;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import java.util.ArrayList;

import prefs.AppPrefs;
import app.palette.ScreenUtils;
import app.settings.ui.ClickActionListener;
import prefs.PrefsHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class CustomColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public HomeActivity activity;
   /**
    * Null until assigned from outside; getItemCount treats null as empty, while applyCustomColors
    * throws on it.
    */
   public ArrayList<Integer> colors;

   public CustomColorAdapter(HomeActivity activity) {
      this.activity = activity;
   }

   public final void applyCustomColors() {
      Logger.LogForest logger = Logger.forest;
      logger.logTagged("flow121-->1>");
      ((RadioGroup)this.activity.findViewById(AppPrefs.of(this.activity).getCheckedGroupId())).check(-1);
      // Together with the uncheck just above, this leaves the custom list as the only selection;
      // the group listeners ignore the -1 that check(-1) reports.
      AppPrefs.of(this.activity).setCheckedColorId(-1);
      BorderView borderView = (BorderView)this.activity.findCachedView(R.id.borderLayID);
      ArrayList<Integer> colorList = this.colors;
      Intrinsics.checkNotNull(colorList);
      borderView.setColorArray(ScreenUtils.toColorArray(colorList));
      logger.logTagged("flow121-->3>");
      // Marks the custom list as selected, then mirrors that flag on the checkbox image.
      AppPrefs.of(this.activity).prefs.edit().putBoolean("isCustomColorSelected", true).apply();
      ((ImageView)this.activity.findCachedView(R.id.cbCustomizeColorID)).setSelected(AppPrefs.of(this.activity).isCustomColorSelected());
      PrefsHolder prefs = AppPrefs.of(this.activity);
      ArrayList<Integer> savedColors = this.colors;
      Intrinsics.checkNotNull(savedColors);
      // Saved comma-separated with no limit, so entries 1, 2 and 3 become "1,2,3"; entry 0 is
      // saved too, even when it is shown as the add button.
      String joined = CollectionsKt.joinToString(savedColors, ",", "", "", -1, "...", null);
      SharedPreferences sharedPreferences = prefs.prefs;
      sharedPreferences.edit().putString("ccColorsList", joined).apply();
   }

   @Override
   public final int getItemCount() {
      ArrayList<Integer> list = this.colors;
      return list != null ? list.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CustomColorViewHolder viewHolder = (CustomColorViewHolder)holder;
      Integer color = null;
      ArrayList<Integer> list;
      // the first slot shows the add button while adding is allowed
      if (position == 0 && AppPrefs.of(this.activity).prefs.getBoolean("isAllowedToAddCC", true)) {
         // 0 is VISIBLE and 8 is GONE: the add button takes this slot, so the color stored at
         // entry 0 is not drawn.
         viewHolder.addButton.setVisibility(0);
         viewHolder.colorView.setVisibility(8);
      } else {
         viewHolder.addButton.setVisibility(8);
         viewHolder.colorView.setVisibility(0);
         list = this.colors;
         if (list != null) {
            color = list.get(position);
         }

         if (color != null) {
            ImageView colorView = viewHolder.colorView;
            int colorValue = color;
            colorView.setColorFilter(colorValue);
         }
      }

      // Both listeners are rebuilt on every bind, so the touch listener holds the position this
      // holder was last bound at.
      viewHolder.addButton.setOnClickListener(new ClickActionListener(3, this));
      viewHolder.colorView.setOnTouchListener(new CustomColorTouchListener(position, this));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_color, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026tom_color, parent, false)");
      return new CustomColorViewHolder(itemView);
   }
}
