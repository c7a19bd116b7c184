/*
 * Forwards this seek bar's progress to the BorderView through setWdWidth, but only above a quarter
 * of the bar's maximum.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

public final class WdWidthSeekListener implements SeekBar.OnSeekBarChangeListener {

   public final HomeActivity activity;

   public WdWidthSeekListener(HomeActivity activity) {
      this.activity = activity;
   }

   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      HomeActivity home = this.activity;
      // Integer division sets the threshold: with a maximum of 100, 25 is ignored and 26 is
      // forwarded. Ignored values leave the BorderView at its last width.
      if (progress > ((SeekBar) home.findCachedView(R.id.wdWidthSeekID)).getMax() / 4) {
         ((BorderView) home.findCachedView(R.id.borderLayID)).setWdWidth(progress);
      }
   }

   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
