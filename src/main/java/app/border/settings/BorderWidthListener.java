/*
 * Pushes each positive progress value of the seek bar into the BorderView held by the given
 * HomeActivity as its border width; touch start and stop do nothing.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

public final class BorderWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final HomeActivity activity;

    public BorderWidthListener(HomeActivity activity) {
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
        // A progress of zero or less is dropped, so the view keeps its last accepted width: moving
        // 3, then 1, then 0 leaves the width at 1.
        if (paramInt <= 0) {
            return;
        }
        HomeActivity homeActivity = this.activity;
        ((BorderView) homeActivity.findCachedView(R.id.borderLayID)).setBorderWidth(paramInt);
    }
}
