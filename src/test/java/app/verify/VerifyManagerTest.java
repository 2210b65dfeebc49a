/*
 * Tests VerifyManager with a fresh singleton per test. The OCR facade is started so that reported
 * errors land in results as "code:message:onMainThread". The protocol helper wraps a client config
 * in a Protocol with a content token and installs it through setProtocol, which publishes the
 * token and simple-flag settings. Other tests set fields directly and read the derived getters.
 */
package app.verify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.security.DeviceSecuritySdk;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.config.*;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.verify.DTFOcrFacade;

import java.util.*;

import json.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VerifyManagerTest {
    VerifyManager vm;
    List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        VerifyManager.instance = null;
        vm = VerifyManager.getInstance();
        // Records whether each callback ran on the main looper, which lets the tests check thread
        // hand-off.
        DTFOcrFacade.start(RuntimeEnvironment.getApplication(), (code, message) ->
                results.add(code + ":" + message + ":" + (Looper.myLooper() == Looper.getMainLooper())), () -> {});
    }

    Protocol protocol(AndroidClientConfig config) {
        Protocol protocol = new Protocol();
        protocol.protocolContent = new ProtocolContent();
        protocol.protocolContent.androidClientConfig = config;
        protocol.protocolContent.token = "contentToken";
        vm.setProtocol(protocol);
        return protocol;
    }

    @Test
    public void sendErrorCodeReachesCallbackOnceOnMainThread() throws Exception {
        // From the main thread the error is delivered synchronously.
        vm.sendErrorCode("Z1001", "main");
        assertEquals(List.of("Z1001:main:true"), results);
        Thread worker = new Thread(() -> vm.sendErrorCode("Z1002", "worker"));
        worker.start();
        worker.join();
        // From a worker thread nothing arrives until the main looper runs, so the error is posted
        // to the main thread.
        assertEquals(1, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Z1001:main:true", "Z1002:worker:true"), results);
    }

    @Test
    public void missingContextReportsZ1045Once() {
        vm.appContext = null; // a run whose context was lost
        // With the stored context lost, getContext is expected to fall back to the application.
        // Two calls report Z1045 only once.
        assertSame(RuntimeEnvironment.getApplication(), vm.getContext());
        vm.getContext();
        assertEquals(List.of("Z1045:null:true"), results);
    }

    @Test
    public void expiredCertification() {
        // An empty id and a case-insensitive match ("aBC" against "Abc") count as not expired. A
        // different id is expired and logged with that id.
        vm.certifyId = "Abc";
        assertFalse(vm.isExpiredCertification("", "act", 1));
        assertFalse(vm.isExpiredCertification("aBC", "act", 1));
        assertTrue(vm.isExpiredCertification("other", "act", 5));
        List<String> records = RecordService.getInstance().records;
        assertTrue(records.get(records.size() - 1).contains("expiredCertification certifyId,other"));
    }

    @Test
    public void setProtocolPublishesTokenAndSimpleFlags() {
        AndroidClientConfig config = new AndroidClientConfig();
        config.token = "clientToken";
        // The token the manager publishes is the client config token when non-empty, otherwise the
        // content token. simpleFlags {"enable":false} turns detection off and {"enable":true}
        // turns it on.
        config.simpleFlags = JsonParser.parseObject("{\"enable\":false}");
        protocol(config);
        assertEquals("clientToken", FaceDataFrameInfo.info_cache);
        assertFalse(SgomInfoManager.simpleFlagsDetect);
        config.token = "";
        config.simpleFlags = JsonParser.parseObject("{\"enable\":true}");
        protocol(config);
        assertEquals("contentToken", FaceDataFrameInfo.info_cache);
        assertTrue(SgomInfoManager.simpleFlagsDetect);
        // Flags without "enable", null flags and a null client config are all expected to leave
        // detection on.
        for (String flags : new String[] {"{}", null}) {
            SgomInfoManager.setSimpleFlagsDetect(false);
            config.simpleFlags = flags == null ? null : JsonParser.parseObject(flags);
            protocol(config);
            assertTrue(SgomInfoManager.simpleFlagsDetect);
        }
        SgomInfoManager.setSimpleFlagsDetect(false);
        protocol(null);
        assertTrue(SgomInfoManager.simpleFlagsDetect);
    }

    @Test
    public void securityTokenGetsGuardToken() {
        // The expected device token is read from the SDK before the manager asks for it.
        String expected = DeviceSecuritySdk.getInstance().getDeviceToken("c1").token;
        vm.certifyId = "c1";
        vm.securityToken = "{\"a\":1}";
        // A JSON security token gets guardToken added, and its own fields are kept: the number 1
        // reads back as "1".
        JsonObject json = JsonParser.parseObject(vm.getSecurityToken());
        assertEquals(expected, json.getString("guardToken"));
        assertEquals("1", json.getString("a"));
        // With the SDK failing, getDeviceToken is expected to return the token it already fetched.
        DeviceSecuritySdk.getInstance().failing = true; // a failure without a token keeps the cached one
        try {
            assertEquals(expected, vm.getDeviceToken());
        } finally {
            DeviceSecuritySdk.getInstance().failing = false;
        }
        // Non-JSON and empty tokens are returned unchanged.
        vm.securityToken = "not json";
        assertEquals("not json", vm.getSecurityToken());
        vm.securityToken = "";
        assertEquals("", vm.getSecurityToken());
    }

    @Test
    public void ossConfigFallsBackToProtocol() {
        // With neither its own config nor a protocol, the result is null. The protocol's
        // dtOSSConfig is used next and also fills bucketName. A config set on the manager takes
        // precedence over both.
        assertNull(vm.getOssConfig());
        OSSConfig fromProtocol = new OSSConfig();
        fromProtocol.BucketName = "bucket";
        protocol(null).protocolContent.dtOSSConfig = fromProtocol;
        assertSame(fromProtocol, vm.getOssConfig());
        assertEquals("bucket", vm.bucketName);
        vm.ossConfig = new OSSConfig();
        assertSame(vm.ossConfig, vm.getOssConfig());
    }

    @Test
    public void clientConfigQueries() {
        // With no protocol the defaults are suitable type "0" and every flag false.
        assertEquals("0", vm.getSuitableType());
        assertFalse(vm.isNearFarLiveness());
        assertFalse(vm.isNfcDocument() || vm.hasOcrAction() || vm.isUiType993());
        AndroidClientConfig config = new AndroidClientConfig();
        Protocol protocol = protocol(config);
        assertFalse(vm.hasOcrAction());
        config.suitable.put("suitableType", "2");
        config.ui = 993;
        SDKAction action = new SDKAction();
        action.actionName = "OCR";
        // The OCR action is found even when it is not first in the action list.
        config.sdkActionList = new ArrayList<>(List.of(new SDKAction(), action));
        config.algorithm = JsonParser.parseObject("{\"liveness_combination\":[\"NearFarLiveness\"]}");
        protocol.protocolContent.docConfig = new ProtocolContent.DocConfig();
        // A doc config without a collection section is not NFC.
        assertFalse(vm.isNfcDocument());
        protocol.protocolContent.docConfig.coll = new ProtocolContent.Coll();
        protocol.protocolContent.docConfig.coll.opType = "NFC";
        assertEquals("2", vm.getSuitableType());
        assertTrue(vm.isUiType993() && vm.hasOcrAction() && vm.isNfcDocument() && vm.isNearFarLiveness());
        config.algorithm.putValue(new JsonArray(), "liveness_combination");
        // Emptying the array still reads true, and only setting livenessCombination to -1 gives
        // false. So the test expects the stored field, not the config array, to decide once it is
        // set.
        assertTrue(vm.isNearFarLiveness());
        vm.livenessCombination = -1;
        assertFalse(vm.isNearFarLiveness());
        config.ui = 992;
        action.actionName = "face";
        protocol.protocolContent.docConfig.coll.opType = "OCR";
        // Changing ui, the action name and opType turns all three checks false again.
        assertFalse(vm.isUiType993() || vm.hasOcrAction() || vm.isNfcDocument());
    }
}
