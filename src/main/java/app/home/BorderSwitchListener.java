/*
 * Reacts to the Home screen's edge-lighting switch by swapping which of two views is shown and
 * forwarding the new state to the border view. When checked, the border view shows and the
 * disabled overlay hides, and the reverse when unchecked; then the border view's stored switch
 * status and its animation both follow the same flag.
 */
package app.home;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the edge-lighting switch on the Home screen.
 * <p>
 * Toggles [BorderView] visibility, shows/hides the disabled-state overlay
 * ([R.id.idDisabledLayout]), and passes the switch state to
 * [BorderView.setSwStatus] and [BorderView.setBorderAnimation].
 */
public final class BorderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeActivity activity;

    public BorderSwitchListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HomeActivity activity = this.activity;
        // Throws if the captured activity is null, before any view is looked up.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View borderView = (BorderView) activity.findCachedView(R.id.borderLayID);
        if (isChecked) {
            // 0 and 8 are View.VISIBLE and View.GONE, and the overlay always takes the opposite
            // state of the border view.
            borderView.setVisibility(0);
            ((ConstraintLayout) activity.findCachedView(R.id.idDisabledLayout)).setVisibility(8);
        } else {
            borderView.setVisibility(8);
            ((ConstraintLayout) activity.findCachedView(R.id.idDisabledLayout)).setVisibility(0);
        }
        ((BorderView) activity.findCachedView(R.id.borderLayID)).setSwStatus(isChecked);
        ((BorderView) activity.findCachedView(R.id.borderLayID)).setBorderAnimation(isChecked);
    }
}
