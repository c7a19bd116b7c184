/*
 * Applies the top-width seek bar to the BorderView, saves the value under "nchTopWidth", then sets
 * the bottom width, bottom radius and top radius to the same value when they no longer fit.
 * Afterwards the view's initialized flag is cleared and invalidate schedules a redraw.
 */
package app.border.settings;

import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;
import util.PrefsWriter;
import prefs.AppPrefs;

public final class NchTopWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final HomeActivity activity;

    public NchTopWidthListener(HomeActivity activity) {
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
        // Values of 50 and below are ignored entirely: nothing is set, saved or redrawn, so
        // sliding to 40 leaves the last accepted width, 51 or more, in place.
        if (paramInt <= 50) {
            return;
        }
        HomeActivity homeActivity = this.activity;
        ((BorderView) homeActivity.findCachedView(R.id.borderLayID)).setNchTopWidth(paramInt);
        // The raw progress is saved before the dependent values are adjusted.
        PrefsWriter.putInt(AppPrefs.of(this.activity).prefs, "nchTopWidth", paramInt);
        // Bottom width is set to the progress when the view's top width is below its bottom width,
        // or the bottom-width bar reads higher than the view's value; e.g. top 120, bottom 150
        // gives bottom 120.
        if (((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchTopWidth() < ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchBotWidth() || ((SeekBar) this.activity.findCachedView(R.id.nchBotWidthSeekID)).getProgress() > ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchBotWidth()) {
            HomeActivity homeActivity2 = this.activity;
            ((BorderView) homeActivity2.findCachedView(R.id.borderLayID)).setNchBotWidth((float) paramInt);
        }
        // Bottom radius is reset when the top width is below it, or when its bar reads higher than
        // the view's radius while the top width still exceeds that radius.
        if (((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchTopWidth() < ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchBotR() || (((SeekBar) this.activity.findCachedView(R.id.nchBotRadiusSeekID)).getProgress() > ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchBotR() && ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchTopWidth() > ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchBotR())) {
            HomeActivity homeActivity3 = this.activity;
            ((BorderView) homeActivity3.findCachedView(R.id.borderLayID)).setNchBotR(paramInt);
        }
        // Top radius follows the bottom-width rule: reset when the top width drops below it or
        // when its bar reads higher than the view's value.
        if (((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchTopWidth() < ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchTopR() || ((SeekBar) this.activity.findCachedView(R.id.nchTopRadiusSeekID)).getProgress() > ((BorderView) this.activity.findCachedView(R.id.borderLayID)).getNchTopR()) {
            HomeActivity homeActivity4 = this.activity;
            ((BorderView) homeActivity4.findCachedView(R.id.borderLayID)).setNchTopR(paramInt);
        }
        ((BorderView) this.activity.findCachedView(R.id.borderLayID)).setInitialized(false);
        ((BorderView) this.activity.findCachedView(R.id.borderLayID)).invalidate();
    }
}
