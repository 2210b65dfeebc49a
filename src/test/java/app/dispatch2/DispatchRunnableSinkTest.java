/*
 * Checks that a second identifier and attribution errors reach the event-channel sinks only while
 * those sinks are listening. Setting up the activity and calling initSdk installs the AppLog
 * listeners. Delivery is posted to the main looper, so the looper is idled before each check.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static S5.FlutterEngine.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.dingyun.zhenai.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableSinkTest {
    @Test
    public void oaidAndErrorReachSinks() {
        Robolectric.buildActivity(MainActivity.class).setup();
        invokeMethod("com.dingyun.zhenai/analytics", "initSdk", Map.of("appId", "1", "channel", "c", "encrypt", false, "log", false));
        // These events fire before any sink listens, so they must not show up later.
        AppLog.aLinkListener.onALinkData(null, new Exception("lost"));
        AppLog.oaidObserver.onOaidLoaded(new IOaidObserver.Oaid("x"));
        shadowOf(Looper.getMainLooper()).idle();
        S5.h_2 oaidSink = listen("com.dingyun.zhenai/oaid"), errorSink = listen("com.dingyun.zhenai/error");
        // An attribution callback with data and no error sends nothing to the error sink, while
        // one carrying an exception does.
        AppLog.oaidObserver.onOaidLoaded(new IOaidObserver.Oaid("oa-1"));
        AppLog.aLinkListener.onAttributionData(Map.of("k", "v"), null);
        AppLog.aLinkListener.onAttributionData(null, new Exception("lost"));
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel, the late events below must be dropped.
        cancel("com.dingyun.zhenai/oaid");
        cancel("com.dingyun.zhenai/error");
        AppLog.oaidObserver.onOaidLoaded(new IOaidObserver.Oaid("oa-2"));
        AppLog.aLinkListener.onAttributionData(null, new Exception("late"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each sink holds exactly one event, so neither the events from before the listen nor
        // those after the cancel got through.
        assertEquals(List.of(Map.of("success", true, "type", "onOaidLoaded", "oaid", "oa-1")), oaidSink.V);
        assertEquals(List.of(Map.of("success", false, "message", "lost")), errorSink.V);
    }
}
