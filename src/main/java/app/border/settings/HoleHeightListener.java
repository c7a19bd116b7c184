/*
 * Pushes each progress value of the seek bar into the BorderView held by the given HomeActivity as
 * its hole height; touch start and stop do nothing.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

public final class HoleHeightListener implements SeekBar.OnSeekBarChangeListener {
    public final HomeActivity activity;

    public HoleHeightListener(HomeActivity activity) {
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
        // The fromUser flag is not read, so progress set from code also reaches the view, and any
        // value, including zero, is forwarded unchanged.
        HomeActivity homeActivity = this.activity;
        ((BorderView) homeActivity.findCachedView(R.id.borderLayID)).setHoleHeight(paramInt);
    }
}
