/*
 * Checks that HandlerFactory.createHandler binds a Handler to the given Looper and marks its
 * messages asynchronous exactly when asked, also with SDK_INT lowered to 27. It also checks that
 * HandlerContext reports dispatch as needed unless it is immediate and called on its looper's
 * thread, and that dispatched blocks run only when that looper runs.
 */
package app.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HandlerFactoryTest {
    private static void assertSends(boolean async) {
        // A fresh thread per call; the 60-second delay keeps the message queued and unhandled, so
        // the asynchronous flag the handler set on enqueue is still there to read.
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        try {
            Handler handler = HandlerFactory.createHandler(thread.getLooper(), async);
            Message message = Message.obtain();
            handler.sendMessageDelayed(message, 60_000);
            assertSame(thread.getLooper(), handler.getLooper());
            assertEquals(async, message.isAsynchronous());
            handler.removeCallbacksAndMessages(null);
        } finally {
            thread.quit();
        }
    }

    @Test
    public void asyncHandlerSendsAsynchronousMessagesOnItsLooper() {
        assertSends(true);
        assertSends(false);
    }

    @Test
    public void belowApi28UsesTheHiddenAsyncConstructor() {
        // SDK_INT is static final, so it is changed through reflection and put back to 35 in
        // finally, even when the check fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            assertSends(true);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void handlerContextPostsUnlessImmediateOnItsLooper() throws InterruptedException {
        Handler handler = HandlerFactory.createHandler(Looper.getMainLooper(), true);
        HandlerContext posting = new HandlerContext(handler, null, false);
        assertTrue(posting.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        HandlerContext immediate = new HandlerContext(handler, "Main", true);
        // The test thread runs the main looper, so here the immediate context needs no dispatch;
        // from another thread it does.
        assertFalse(immediate.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        boolean[] fromOtherThread = {false};
        Thread other = new Thread(() -> fromOtherThread[0] = immediate.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        other.start();
        other.join();
        assertTrue(fromOtherThread[0]);
        boolean[] ran = {false};
        posting.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
