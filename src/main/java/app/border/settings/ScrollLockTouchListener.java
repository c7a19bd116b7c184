/*
 * Turns a press on a view into a repeat loop. On touch down the lighting scroll view stops
 * scrolling, a shared BooleanRef is set true and a coroutine is launched on GlobalScope with that
 * flag and the activity. On up or cancel scrolling is enabled again and the flag set false. The
 * listener never keeps or cancels the launched job, so the flag is its only link to the running
 * loop.
 */
package app.border.settings;

import android.view.MotionEvent;
import android.view.View;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.utils.LockableScrollView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Press-and-hold handler: while held, the lighting scroll view cannot scroll and a repeat loop
 * runs. Variant 0 starts HoleMoveDownLoop; any other value starts HoleMoveRightLoop.
 */
public final class ScrollLockTouchListener implements View.OnTouchListener {

    public final HomeActivity activity;
    /**
     * Shared with the creator of this listener and with every loop it launches; each new touch
     * down sets it true again.
     */
    public final Ref.BooleanRef pressState;
    /**
     * Only 0 is matched, so 1, 2 or -1 all take the default branch.
     */
    public final int variant;

    public ScrollLockTouchListener(HomeActivity activity, Ref.BooleanRef pressState, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.pressState = pressState;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        HomeActivity activity;
        switch (variant) {
            case 0: {
                activity = this.activity;
                Ref.BooleanRef pressState = this.pressState;
                int action = event.getAction();
                // Only ACTION_DOWN (0), ACTION_UP (1) and ACTION_CANCEL (3) act; any other action
                // changes nothing but is still consumed.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        ((LockableScrollView) activity.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
                        pressState.element = false;
                    }
                } else {
                    ((LockableScrollView) activity.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
                    pressState.element = true;
                    // Launched with default start on the global scope, so the coroutine is not
                    // tied to the activity's lifecycle, and every touch down starts a new one.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HoleMoveDownLoop(pressState, activity, null));
                }
                // Consuming the down event keeps the rest of the gesture, including its up or
                // cancel, coming to this listener.
                return true;
            }
            // Same sequence as case 0; only the loop class that is launched differs.
            default: {
                activity = this.activity;
                Ref.BooleanRef pressState2 = this.pressState;
                int action2 = event.getAction();
                if (action2 != 0) {
                    if (action2 == 1 || action2 == 3) {
                        ((LockableScrollView) activity.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
                        pressState2.element = false;
                    }
                } else {
                    ((LockableScrollView) activity.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
                    pressState2.element = true;
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HoleMoveRightLoop(pressState2, activity, null));
                }
                return true;
            }
        }
    }
}
