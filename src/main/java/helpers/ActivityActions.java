/*
 * Static steps used from HomeActivity and other activities. moveHole reads the preview
 * BorderView's hole centre, offsets and clamps it, then writes the result to HomeActivity's fields
 * and back through saveHoleCenter. It touches views, so it must run on the UI thread, which is
 * where the hold loops post HoleMoveRunnable. The other two methods only build and start intents.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.home.ScreenSizeHolder;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

/**
 * Moves the preview's punch hole, and opens links and the feedback mail.
 */
public final class ActivityActions {
    /**
     * Moves the hole by (dx, dy) and stores it, kept within the screen as the drag knob keeps it:
     * x from 0 to the width, y from 0 to the height plus both bar heights.
     */
    public static void moveHole(HomeActivity home, float dx, float dy) {
        BorderView borderView = (BorderView) home.findCachedView(R.id.borderLayID);
        // Worked example: a 1080 x 2400 screen with 80 and 130 px bars gives maxY = 2610, while x
        // is capped at 1080.
        float maxY = ScreenSizeHolder.screenSize.getSecond() + home.statusBarHeight + home.navigationBarHeight;
        // Starts from the view's centre, not from home.holeCenterX. Example: x = 3 with dx = -5
        // gives max(-2, 0) = 0.
        home.holeCenterX = Math.min(Math.max(borderView.getHoleCenterX() + dx, 0.0f), ScreenSizeHolder.screenSize.getFirst());
        home.holeCenterY = Math.min(Math.max(borderView.getHoleCenterY() + dy, 0.0f), maxY);
        // The fields are set first, so the activity and the view receive the same clamped centre.
        borderView.saveHoleCenter(home.holeCenterX, home.holeCenterY);
    }

    /**
     * Opens url in a viewer; storePage is true for the app's store page.
     */
    public static void openUrl(Activity activity, String url, boolean storePage) {
        // Throws ActivityNotFoundException when no app can view the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a mail composer with the given subject. Throws ActivityNotFoundException without a
     * mail app.
     */
    public static void sendFeedback(Activity activity, String subject) {
        // A mailto URI with no address limits the choice to mail apps and leaves the recipient to
        // the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }
}
