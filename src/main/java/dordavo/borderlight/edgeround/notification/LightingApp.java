package dordavo.borderlight.edgeround.notification;

import android.app.Application;

/**
 * Application class; only delegates to the standard lifecycle hook.
 */
public final class LightingApp extends Application {
    /**
     * Only calls super, so app start-up does no extra work here.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
