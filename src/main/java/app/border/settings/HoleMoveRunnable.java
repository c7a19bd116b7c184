/*
 * Runs one punch-hole step on the UI thread for the hold loops. It hands a fixed offset to
 * ActivityActions.moveHole, which adds it to the preview's hole centre and clamps the result
 * within the screen.
 */
package app.border.settings;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import helpers.ActivityActions;

/**
 * One hole step that the hold loops post to the UI thread. Variant 0 calls moveHole with (0,
 * -5); any other value uses (-5, 0).
 */
public final class HoleMoveRunnable implements Runnable {

    public final HomeActivity activity;
    public final int variant;

    public HoleMoveRunnable(HomeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is matched; 1 and every other value take the default branch.
        switch (variant) {
            case 0: {
                HomeActivity activity = this.activity;
                ActivityActions.moveHole(activity, 0.0f, -5.0f);
                return;
            }
            default: {
                HomeActivity activity2 = this.activity;
                ActivityActions.moveHole(activity2, -5.0f, 0.0f);
                return;
            }
        }
    }
}
