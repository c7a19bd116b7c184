package app.home;

import android.widget.RadioGroup;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles checked state changes of the rotation-direction radio group.
 * <p>
 * Selecting the clock-wise option sets the rotation direction of the border view.
 */
public final class RotationRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final HomeActivity activity;

    public RotationRadioListener(final HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Any checked id other than R.id.clockWiseID, including -1 when the group is cleared, passes
     * false to setRotDirection.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BorderView) activity.findCachedView(R.id.borderLayID)).setRotDirection(checkedId == R.id.clockWiseID);
    }
}
