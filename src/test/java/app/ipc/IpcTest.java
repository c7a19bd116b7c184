/*
 * Checks two small IPC helpers under Robolectric. The binder test builds an anonymous
 * InterfaceBinder that records each code it is handed and doubles the int it reads. It then drives
 * transact with user codes at both ends of the user range and with INTERFACE_TRANSACTION, to prove
 * that only the user codes reach handleTransaction. The handler test sends empty messages through
 * ThreadHandler on the paused main looper and on a started HandlerThread, and reads back which
 * thread ran the callback.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * InterfaceBinder answers for its own descriptor and hands transactions that carry its token to
 * handleTransaction (system codes stay with Binder); ThreadHandler runs its callback on the
 * looper it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class IpcTest {
    private static final String DESCRIPTOR = "app.ipc.ITest";

    @Test
    public void binderIsItsOwnInterfaceAndReachesHandler() throws Exception {
        // Records every code handleTransaction receives, so the end of the test can show that
        // INTERFACE_TRANSACTION never arrived here.
        List<Integer> handled = new ArrayList<>();
        InterfaceBinder binder = new InterfaceBinder(DESCRIPTOR) {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                handled.add(code);
                // The int can be read directly here because the interface token is consumed before
                // this call. Doubling it lets the test tell a real reply from an empty parcel.
                reply.writeInt(data.readInt() * 2);
                return true;
            }
        };
        assertSame(binder, binder.queryLocalInterface(DESCRIPTOR));
        assertNull(binder.queryLocalInterface("other"));

        // Code 1 is the lowest user code and LAST_CALL_TRANSACTION the highest, so both edges of
        // the range must reach the handler.
        for (int code : new int[] {1, IBinder.LAST_CALL_TRANSACTION}) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The token is written ahead of the payload, which is the order transact expects.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(code);
            // The parcel is rewound so transact reads from the start. Without this the reader
            // would sit past the written data.
            data.setDataPosition(0);
            assertTrue(binder.transact(code, data, reply, 0));
            reply.setDataPosition(0);
            assertEquals(code * 2, reply.readInt());
            data.recycle();
            reply.recycle();
        }
        assertEquals(List.of(1, IBinder.LAST_CALL_TRANSACTION), handled);

        Parcel reply = Parcel.obtain();
        // A system code with an empty data parcel and no token. Binder itself answers, writing the
        // descriptor into the reply.
        assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
        // The list still holds two entries, so the system code was not passed to
        // handleTransaction.
        assertEquals(2, handled.size());
    }

    @Test
    public void handlerDeliversToCallbackOnGivenLooper() throws Exception {
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Records the message's what value plus the name of the thread whose looper ran the
        // callback.
        Handler.Callback callback = msg -> received.add(msg.what + "@" + Looper.myLooper().getThread().getName());

        new ThreadHandler(Looper.getMainLooper(), callback).sendEmptyMessage(1);
        // Robolectric's paused main looper holds the message until it is idled, so nothing has
        // arrived yet.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1@" + Looper.getMainLooper().getThread().getName(), received.poll());

        HandlerThread thread = new HandlerThread("ipc-test");
        thread.start();
        try {
            new ThreadHandler(thread.getLooper(), callback).sendEmptyMessage(2);
            // The HandlerThread delivers on its own thread, so the test blocks for up to 5 s
            // instead of reading at once.
            assertEquals("2@ipc-test", received.poll(5, TimeUnit.SECONDS));
        } finally {
            // Called in finally so the thread stops even when the assertion fails.
            thread.quitSafely();
        }
    }
}
