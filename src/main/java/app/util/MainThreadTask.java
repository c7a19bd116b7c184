/*
 * Runnable meant for the UI thread that shows message as a short toast. It shows nothing once the
 * activity is finishing or destroyed, so a toast never appears for a screen that has closed.
 */
package app.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short toast on the main thread while the activity is alive.
 */
public final class MainThreadTask implements Runnable {
    public final int variant;
    public final Activity activity;
    public final String message;

    public MainThreadTask(int variant, Activity activity, String message) {
        this.variant = variant;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // Both checks are needed: isFinishing is true once finish has been called, and isDestroyed
        // only after onDestroy.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
