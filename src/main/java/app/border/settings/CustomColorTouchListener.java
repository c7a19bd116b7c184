/*
 * Removes a custom color when its swatch is pressed near the top right corner, but only while more
 * than three entries exist. When the list drops to nine with adding off, it puts a black add slot
 * back at entry 0 and turns adding on again. It then re-applies and redraws the list through the
 * adapter. A list that is too short gets a toast instead.
 */
package app.border.settings;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import java.util.ArrayList;

import prefs.AppPrefs;
import app.util.MainThreadTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class CustomColorTouchListener implements View.OnTouchListener {

   /**
    * Position captured at bind time; every change here calls notifyDataSetChanged, which rebinds
    * and gives each item a fresh listener.
    */
   public final int position;
   public final CustomColorAdapter adapter;

   public CustomColorTouchListener(int position, CustomColorAdapter adapter) {
      this.position = position;
      this.adapter = adapter;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      int position = this.position;
      CustomColorAdapter owner = this.adapter;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      // Only ACTION_DOWN is examined, but true is returned for every event, so the whole gesture
      // is consumed.
      if (event.getAction() == 0) {
         // For a 200 pixel wide swatch, the corner test below accepts x above 100 and y below 100,
         // in pixels relative to the view.
         int x = (int)event.getX();
         int y = (int)event.getY();
         // only a touch on the top right corner of the swatch removes the color
         if (x > v.getWidth() - 100 && y < 100) {
            Logger.LogForest logger = Logger.forest;
            StringBuilder logLine = (new StringBuilder()).append("13213--->>").append(position).append("  ").append("// Touch is in the top right corner");
            logger.logTagged(logLine.toString());
            ArrayList<Integer> colors = owner.colors;
            Integer count;
            if (colors != null) {
               count = colors.size();
            } else {
               count = null;
            }

            // Throws if the adapter has no list yet.
            Intrinsics.checkNotNull(count);
            // Needs at least four entries, so a removal never leaves fewer than three.
            if (count > 3) {
               colors = owner.colors;
               if (colors != null) {
                  colors.remove(position);
               }

               colors = owner.colors;
               boolean hasNineColors;
               if (colors != null && colors.size() == 9) {
                  hasNineColors = true;
               } else {
                  hasNineColors = false;
               }

               // Example: ten entries with adding off lose one and reach nine. Black is then
               // inserted at entry 0 as the add slot, bringing the list back to ten.
               if (hasNineColors && !AppPrefs.of(owner.activity).prefs.getBoolean("isAllowedToAddCC", true)) {
                  colors = owner.colors;
                  if (colors != null) {
                     colors.add(0, Color.parseColor("#000000"));
                  }

                  AppPrefs.of(owner.activity).prefs.edit().putBoolean("isAllowedToAddCC", true).apply();
               }

               colors = owner.colors;
               if (colors != null) {
                  CollectionsKt.toIntArray(colors);
                  owner.applyCustomColors();
               }

               owner.notifyDataSetChanged();
            } else {
               HomeActivity activity = owner.activity;
               String message = activity.getString(R.string.at_least_two_colors_are_rquired);
               Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026t_two_colors_are_rquired)");

               try {
                  // Toasts are shown on the main thread, so other threads post one through a
                  // Handler; a finishing or destroyed activity gets none.
                  if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                     if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Toast.makeText(activity, message, 0).show();
                     }
                  } else {
                     (new Handler(Looper.getMainLooper())).post(new MainThreadTask(0, activity, message));
                  }
               } catch (Exception e) {
               }
            }
         }
      }

      return true;
   }
}
