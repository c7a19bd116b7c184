/*
 * Forwards this seek bar's progress to the BorderView through setWdHeight.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

public final class WdHeightSeekListener implements SeekBar.OnSeekBarChangeListener {

   public final HomeActivity activity;

   public WdHeightSeekListener(HomeActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs for every change, programmatic ones included, since fromUser is not checked. Progress is
    * passed unscaled, and starting or stopping a drag does nothing.
    */
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      HomeActivity home = this.activity;
      ((BorderView) home.findCachedView(R.id.borderLayID)).setWdHeight(progress);
   }

   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
