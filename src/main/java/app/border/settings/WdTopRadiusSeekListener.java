/*
 * Forwards this seek bar's progress to the BorderView through setWdTopRad, logging it first.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import logging.Logger;

public final class WdTopRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

   public final HomeActivity activity;

   public WdTopRadiusSeekListener(HomeActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs for every change, since fromUser is not checked. The log line pairs the progress with
    * the maximum of the wdWidthSeekID bar rather than this bar's own. Starting or stopping a drag
    * does nothing.
    */
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Logger.LogForest logger = Logger.forest;
      HomeActivity home = this.activity;
      logger.logTagged((new StringBuilder()).append("wdTopRad-s->").append(progress).append("----").append(((SeekBar) home.findCachedView(R.id.wdWidthSeekID)).getMax()).toString());
      ((BorderView) home.findCachedView(R.id.borderLayID)).setWdTopRad(progress);
   }

   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
