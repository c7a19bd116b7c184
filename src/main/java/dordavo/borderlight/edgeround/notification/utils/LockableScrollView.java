/*
 * Scroll view whose scrollingEnabled flag gates both its interception of touches and its own touch
 * handling. While the flag is false, every touch stays with the child under the finger and the
 * view neither scrolls nor consumes events.
 */
package dordavo.borderlight.edgeround.notification.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that stops scrolling while a control inside it is held.
 */
public class LockableScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits: when disabled, super is not called, so a drag that starts on a child is
        // never taken over.
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the event unconsumed for the parent.
        return scrollingEnabled && super.onTouchEvent(event);
    }
}
