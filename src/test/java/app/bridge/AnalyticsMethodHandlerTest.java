/*
 * Robolectric tests of the analytics method channel: each case sends a method over
 * "com.dingyun.zhenai/analytics" through S5.FlutterEngine.invokeMethod and checks the answer's
 * fields and what AppLog, BDConvert, ConvertReportHelper and AttributionHelper recorded.
 * channelMethods checks initSdk's effects before the event methods; readBaiduDbVid builds a small
 * APK file, points the activity's sourceDir at it, and then tries a zeroed file and a missing one.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.provider.Settings;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.attribution.AttributionHelper;
import com.dingyun.zhenai.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsMethodHandlerTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity, already
     * driven through start-up by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private R5.i call(String method, Object args) {
        return S5.FlutterEngine.invokeMethod("com.dingyun.zhenai/analytics", method, args);
    }

    private static Object[] last(List<Object[]> events) {
        return events.get(events.size() - 1);
    }

    @Test
    public void channelMethods() throws Exception {
        assertEquals("init done", call("initSdk", Map.of("appId", "42", "channel", "web", "encrypt", true, "log", true)).c);
        InitConfig config = AppLog.config;
        assertEquals("42", config.appId);
        assertEquals("web", config.channel);
        // Besides the passed "log" flag, initSdk turns on auto start and deferred ALink and turns
        // auto tracking off.
        assertTrue(config.logEnable && config.autoStart && config.deferredALink && !config.autoTrackEnabled);
        assertTrue(AppLog.encryptAndCompress);
        assertTrue(AppLog.aLinkListener instanceof t3.ALinkListener);
        assertTrue(AppLog.oaidObserver instanceof t3.OaidObserver);
        assertTrue(AppLog.dataObservers.get(AppLog.dataObservers.size() - 1) instanceof t3.DataObserver);
        assertSame(activity, AppLog.context);
        assertSame(activity, BDConvert.context);
        assertTrue(BDConvert.config.playSessionEnable && AttributionHelper.initialized);
        assertEquals(1, AppLog.headers.get("csj_attribution"));

        // Each call is answered, so the Dart side's future completes.
        assertTrue(call("onEvent", Map.of("event", "view", "value", Map.of("page", 3))).a);
        assertEquals(3, ((JSONObject) last(AppLog.events)[1]).getInt("page"));
        call("onEvent", Map.of("event", "tap"));
        // Without a value map the event is recorded with null params.
        assertArrayEquals(new Object[]{"tap", null}, last(AppLog.events));
        assertTrue(call("onConvertEvent", Map.of("event", "pay", "value", Map.of("sum", 5))).a);
        assertEquals(5, ((JSONObject) last(ConvertReportHelper.events)[1]).getInt("sum"));
        call("onConvertEvent", Map.of("event", "open"));
        assertEquals("open", last(ConvertReportHelper.events)[0]);
        // onConvertEvent without a value passes an empty JSONObject rather than null, unlike
        // onEvent.
        assertEquals(0, ((JSONObject) last(ConvertReportHelper.events)[1]).length());
        assertTrue(call("onEventRegister", Map.of("registerMethod", "phone", "isSuccess", true)).a);
        assertArrayEquals(new Object[]{"register", "phone", true}, last(ConvertReportHelper.events));
        assertTrue(call("onEventPurchase", Map.of("contentType", "vip", "contentName", "month", "contentId", "m1", "contentNumber", 1,
                "paymentChannel", "wx", "currency", "CNY", "isSuccess", false, "currencyAmount", 30)).a);
        assertArrayEquals(new Object[]{"purchase", "vip", "month", "m1", 1, "wx", "CNY", false, 30},
                last(ConvertReportHelper.events));
        assertTrue(call("onLoginEvent", Map.of("method", "sms", "isSuccess", true)).a);
        assertArrayEquals(new Object[]{"login", "sms", true}, last(ConvertReportHelper.events));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", call("getAndroidId", null).c);
        // An unknown method name and a null one both get the notImplemented answer.
        assertEquals("notImplemented", call("nope", null).d);
        assertEquals("notImplemented", call(null, null).d);
    }

    @Test
    public void readBaiduDbVid() throws Exception {
        // The stored value: a quote, the Base64 of "vid-7", then '#', 10 bytes in all.
        byte[] value = ("\"" + Base64.getEncoder().encodeToString("vid-7".getBytes()) + "#").getBytes();
        // The pair's 8-byte length, 4-byte id and 10-byte value, plus 24 for the trailing size
        // field and 16-byte magic: 46.
        int blockSize = 8 + 4 + value.length + 24;
        // Little-endian, as APK and ZIP fields are; 46 plus the 8-byte leading size field, plus a
        // 22-byte end-of-central-directory record, gives 76 bytes.
        ByteBuffer apk = ByteBuffer.allocate(blockSize + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // After the block comes an end-of-central-directory record with no entries whose
        // central-directory offset, 54, points just past the block's magic.
        apk.putLong(blockSize).putLong(4 + value.length).putInt(1896449981).put(value)
                .putLong(blockSize).put("APK Sig Block 42".getBytes())
                .putInt(0x06054b50).putInt(0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(blockSize + 8).putShort((short) 0);
        File file = File.createTempFile("app", ".apk");
        Files.write(file.toPath(), apk.array());
        activity.getApplicationInfo().sourceDir = file.getPath();
        assertEquals("vid-7", call("readBaiduDbVid", null).c);

        // Sixty-four zero bytes hold no end record, so the answer is an empty string.
        Files.write(file.toPath(), new byte[64]);
        assertEquals("", call("readBaiduDbVid", null).c);
        // A path to no file also gives an empty string.
        activity.getApplicationInfo().sourceDir = file.getPath() + ".missing";
        assertEquals("", call("readBaiduDbVid", null).c);
    }
}
