/*
 * Repeats an upward step of the punch hole for as long as a press lasts. invoke builds a fresh
 * copy through create and runs invokeSuspend at once, which loops on the shared flag. Each pass
 * posts HoleMoveRunnable with 0 to the UI thread, which calls moveHole with (0, -5), and then
 * sleeps. The caller owns the flag and ends the loop by setting element to false. The loop never
 * suspends, so it occupies its thread for the whole press.
 */
package app.border.settings;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that keeps posting HoleMoveRunnable variant 0 while the shared press flag
 * stays true.
 */
@DebugMetadata(c = "dordavo.borderlight.edgeround.notification.activities.dordavo.LightingActivityExtKt$holeSettings$3$1", f = "LightingActivityExt.kt", l = {}, m = "invokeSuspend")
public final class HoleMoveUpLoop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;
    // Set by the press handler and only read here; the loop stops at the first check after it
    // turns false.
    public final Ref.BooleanRef isDown;

    public HoleMoveUpLoop(Ref.BooleanRef isDown, HomeActivity activity, Continuation<? super HoleMoveUpLoop> completion) {
        super(2, (Continuation) completion);
        this.isDown = isDown;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance shares the same flag object, so releasing the button also stops the
        // instance that runs.
        return new HoleMoveUpLoop(isDown, activity, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> continuation) {
        // The scope argument is never read; each call runs on a new instance.
        return ((HoleMoveUpLoop) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Repeats the step every 10 ms while the button is held
            while (isDown.element) {
                // The flag is read before each post, so a press that has already ended posts
                // nothing. A 1.5 s hold gives roughly 150 posts.
                activity.runOnUiThread(new HoleMoveRunnable(activity, 0));
                // Example: from y = 100 the hole reaches 0 after 20 posts, about 0.2 s; later
                // posts leave it clamped at 0 by moveHole.
                Thread.sleep(10);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // An InterruptedException from sleep ends the loop and propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
