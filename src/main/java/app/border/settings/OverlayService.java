/*
 * Android service that adds a full-screen StrokeOverlayView to the window manager in onCreate and
 * takes it away in onDestroy. onDestroy relies on the view and window manager that onCreate
 * stores. onBind returns null, so the service can only be started, not bound.
 */
package app.border.settings;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;

/**
 * Shows a StrokeOverlayView outline over the whole screen while the service runs.
 */
public final class OverlayService extends Service {
    public StrokeOverlayView view;
    public WindowManager windowManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.view = new StrokeOverlayView(this);
        // The overlay type is used from API 26 and the phone type before it. The flags make the
        // window take neither focus nor touches, so input passes to the apps below and the view
        // only draws.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Fetched before addView, since onDestroy needs the same manager to remove the view.
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        this.windowManager.addView(this.view, params);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // removeView throws for a view that is not attached, so the check lets onDestroy run even
        // when the view is not in a window.
        if (this.view.isAttachedToWindow()) {
            this.windowManager.removeView(this.view);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
