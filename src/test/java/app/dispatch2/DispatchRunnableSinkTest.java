package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new t3.b_2(activity, 3).onALinkData(null, new Exception("lost"));
        new t3.a_2(activity).onOaidLoaded(new IOaidObserver.Oaid("x"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.oaidEventSink = new S5.h_2();
        activity.errorEventSink = new S5.h_2();
        new t3.a_2(activity).onOaidLoaded(new IOaidObserver.Oaid("oa-1"));
        new t3.b_2(activity, 3).onAttributionData(Map.of("k", "v"), null);
        new t3.b_2(activity, 3).onAttributionData(null, new Exception("lost"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Map.of("success", true, "type", "onOaidLoaded", "oaid", "oa-1")), activity.oaidEventSink.V);
        assertEquals(List.of(Map.of("success", false, "message", "lost")), activity.errorEventSink.V);
    }
}
