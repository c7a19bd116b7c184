/*
 * Handler bound to a given Looper, optionally with a Callback, passing both straight to Handler.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler extends Handler {
    public ThreadHandler(Looper looper) {
        super(looper);
    }

    public ThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
