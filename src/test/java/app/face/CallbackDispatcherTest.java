/*
 * Checks CallbackDispatcher in two modes, one that fills a result map and notifies a waiting
 * object, and one that finishes an Activity with a result code.
 */
package app.face;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import com.veldavan.face.ui.FaceLoadingActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Test
    public void modesFillMapAndWakeWaiterOrMessageActivity() throws Exception {
        Object target = new Object();
        HashMap<String, Object> map = new HashMap<>();
        long start = System.nanoTime();
        // The lock is taken before the thread starts, so the notify cannot come before wait
        // begins.
        synchronized (target) {
            new Thread(() -> new CallbackDispatcher(map, target).onError("1", "bad", null)).start();
            target.wait(20000);
        }
        // wait allows 20 s, so returning in under 10 s shows the waiter was notified rather than
        // timed out.
        assertTrue(System.nanoTime() - start < 10_000_000_000L);
        // onError stores false and the message; the code is not kept.
        assertEquals(Map.of("result", false, "msg", "bad"), map);
        map.clear();
        new CallbackDispatcher(map, target).onSuccess(new HashMap<>());
        // onSuccess stores only the result flag.
        assertEquals(Map.of("result", true), map);

        FaceLoadingActivity failed = Robolectric.buildActivity(FaceLoadingActivity.class).setup().get();
        FaceLoadingActivity passed = Robolectric.buildActivity(FaceLoadingActivity.class).setup().get();
        new CallbackDispatcher(failed, Message.obtain()).onError("1", "bad", null);
        new CallbackDispatcher(passed, Message.obtain()).onSuccess("ticket");
        // The activity results are posted to the main looper and need idling before they can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.isFinishing() && passed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(passed).getResultCode());
    }
}
