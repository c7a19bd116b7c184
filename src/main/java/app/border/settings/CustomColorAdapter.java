package app.border.settings;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import java.util.ArrayList;

import app.config.AppPrefs;
import app.palette.ColorListUtilsKt;
import app.settings.ui.ClickActionListener;
import app.util.PrefsHolder;

/**
 * RecyclerView adapter over the custom color list. While colors is null, the item count is zero.
 */
public final class CustomColorAdapter extends RecyclerView.d_2 {
   public HomeActivity activity;
   public ArrayList<Integer> colors;

   public CustomColorAdapter(HomeActivity activity) {
      this.activity = activity;
   }

   /**
    * Switches the preview to the custom list. It unchecks the saved preset group, resets the
    * checked color id to -1, pushes the colors, marks custom as selected and stores the list under
    * "ccColorsList". colors must be non-null.
    */
   public final void applyCustomColors() {
      e6.a_2.a_3 logger = e6.a_2.a;
      logger.a("flow121-->1>");
      ((RadioGroup)this.activity.findViewById(AppPrefs.getPrefs(this.activity).getCheckedGroupId())).check(-1);
      AppPrefs.getPrefs(this.activity).setCheckedColorId(-1);
      BorderView borderView = (BorderView)this.activity.findCachedView(R.id.borderLayID);
      ArrayList<Integer> colorList = this.colors;
      s5.f_2.b(colorList);
      borderView.setColorArray(ColorListUtilsKt.toColorArray(colorList));
      logger.a("flow121-->3>");
      AppPrefs.getPrefs(this.activity).sharedPreferences.edit().putBoolean("isCustomColorSelected", true).apply();
      ((ImageView)this.activity.findCachedView(R.id.cbCustomizeColorID)).setSelected(AppPrefs.getPrefs(this.activity).isCustomColorSelected());
      PrefsHolder prefs = AppPrefs.getPrefs(this.activity);
      ArrayList<Integer> savedColors = this.colors;
      s5.f_2.b(savedColors);
      String joined = k5.e_2.X(savedColors);
      SharedPreferences sharedPreferences = prefs.sharedPreferences;
      sharedPreferences.edit().putString("ccColorsList", joined).apply();
   }

   @Override
   public final int a() {
      ArrayList<Integer> list = this.colors;
      return list != null ? list.size() : 0;
   }

   @Override
   public final void c(RecyclerView.z_2 holder, int position) {
      CustomColorViewHolder viewHolder = (CustomColorViewHolder)holder;
      Integer color = null;
      ArrayList<Integer> list;
      // the first slot shows the add button while adding is allowed
      if (position == 0 && AppPrefs.getPrefs(this.activity).sharedPreferences.getBoolean("isAllowedToAddCC", true)) {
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

      // Both listeners are created anew on every bind, so the touch listener always carries the
      // position of this bind.
      viewHolder.addButton.setOnClickListener(new ClickActionListener(3, this));
      viewHolder.colorView.setOnTouchListener(new CustomColorTouchListener(position, this));
   }

   @Override
   public final RecyclerView.z_2 d(RecyclerView parent) {
      s5.f_2.e(parent, "parent");
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_color, parent, false);
      s5.f_2.d(itemView, "from(parent.context).inf\u2026tom_color, parent, false)");
      return new CustomColorViewHolder(itemView);
   }
}
