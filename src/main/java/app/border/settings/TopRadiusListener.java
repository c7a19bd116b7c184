/*
 * Pushes each progress value of the seek bar into the BorderView held by the given HomeActivity as
 * its top radius; touch start and stop do nothing.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

public final class TopRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final HomeActivity activity;

    public TopRadiusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int paramInt, boolean z) {
        // No range check and no fromUser test: every change, from code or from a drag, sends the
        // raw progress, zero included, to setTopRadius.
        HomeActivity homeActivity = this.activity;
        ((BorderView) homeActivity.findCachedView(R.id.borderLayID)).setTopRadius(paramInt);
    }
}
