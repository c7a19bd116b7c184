package app.ipc;

import android.os.Handler;
import android.os.Looper;

import callback.HandlerCallback;

/**
 * Both constructors need an explicit Looper, so messages never default to the calling thread.
 */
public class ThreadHandler extends Handler {
    public ThreadHandler(Looper looper) {
        super(looper);
    }

    public ThreadHandler(Looper looper, HandlerCallback callback) {
        super(looper, callback);
    }
}
