/*
 * Drives each network call of ZimNetworkService against a LocalServer and reads back what was
 * sent. The callback completes a future, either with the reply or with a "code message" string.
 * The reply's Action and its ResultObject fields show which request was built and with what
 * parameters. Before each test, the static verify singleton is reset and the service's host is
 * pointed at the local server. After each test, the server is stopped and the shared upload list
 * is cleared.
 */
package app.camera;

import static org.junit.Assert.*;

import app.callback.ZimValidateCallback;
import app.face.UploadItem;
import app.face.UploadManager;
import app.json.JsonCodec;
import app.task.TaskRunner;
import app.verify.VerifyManager;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.network.model.OCRInfo;
import json.JsonObject;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import params.ValidateParams;
import server.LocalServer;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZimNetworkServiceTest {
    LocalServer server;
    ZimNetworkService service = new ZimNetworkService();
    /**
     * Filled by whichever callback method fires; tests that expect an error compare its string
     * form, and tests that expect success cast it.
     */
    CompletableFuture<Object> answer = new CompletableFuture<>();
    APICallback callback = new APICallback() {
        public void onSuccess(Object result) { answer.complete(result); }
        public void onError(String code, String message, String detail) { answer.complete(code + " " + message); }
    };

    @Before
    public void start() throws Exception {
        // VerifyManager.instance is static, so clearing it keeps state from one test out of the
        // next.
        VerifyManager.instance = null;
        server = new LocalServer();
        NetworkEnv env = new NetworkEnv();
        env.safHost = server.url();
        HashMap<String, Object> map = new HashMap<>();
        map.put("networkEnv", env);
        // setNetworkEnv takes the NetworkEnv from the "networkEnv" key of the map; the first
        // argument is unused here.
        service.setNetworkEnv(null, map);
    }

    @After
    public void stop() {
        server.stop();
        // UploadManager.INSTANCE is shared, so items added for one test must not reach another.
        UploadManager.INSTANCE.allFiles.clear();
    }

    /**
     * Waits at most 10 seconds, then swaps in a fresh future so the next call in the same test
     * waits for its own answer; an error string becomes the assertion message.
     */
    JsonObject reply() throws Exception {
        Object got = answer.get(10, TimeUnit.SECONDS);
        answer = new CompletableFuture<>();
        assertTrue(String.valueOf(got), got instanceof JsonObject);
        return (JsonObject) got;
    }

    static JsonObject result(JsonObject reply) {
        return (JsonObject) reply.map.get("ResultObject");
    }

    static JsonObject ext(JsonObject reply) {
        // ExtInfo is a JSON string inside ResultObject, so it is parsed a second time.
        return JsonCodec.parseObject(result(reply).getString("ExtInfo"));
    }

    @Test
    public void initDeviceSendsSecurityOrPlainAction() throws Exception {
        // With no app key or secret set, the security variant is sent, and it carries the device
        // token.
        assertTrue(service.initDevice(Map.of("zimId", "z1", "metaInfo", "{}", "deviceToken", "dt"), callback));
        JsonObject reply = reply();
        assertEquals("InitDeviceSecurity", reply.getString("Action"));
        assertEquals("z1", result(reply).getString("CertifyId"));
        assertEquals("dt", result(reply).getString("DeviceToken"));
        assertEquals("2021-07-01", result(reply).getString("AppVersion"));
        ((NetworkEnv) service.state).appKey = "k";
        ((NetworkEnv) service.state).appSecret = "s";
        service.initDevice(Map.of("zimId", "z1", "metaInfo", "{}"), callback);
        reply = reply();
        assertEquals("InitDevice", reply.getString("Action"));
        assertNull(result(reply).getString("DeviceToken"));
    }

    @Test
    public void recognizeOcrFrontAndBack() throws Exception {
        // Runs once per side; isFront picks the Side value, and the rest of the request must be
        // the same for both sides.
        for (boolean front : new boolean[]{true, false}) {
            HashMap<String, Object> map = new HashMap<>(Map.of("zimId", "z2", "ossFileName", "ocr.jpeg",
                    "isFront", front, "ocrBitmap64", "QUJD", "data", "{\"externParam\":\"ext\"}"));
            assertTrue(service.recognizeOcr(map, callback));
            JsonObject sent = result(reply());
            assertEquals(front ? "OCR_ID_FACE" : "OCR_ID_NATIONAL_EMBLEM", sent.getString("Side"));
            // The base64 image is sent inside a JSON object keyed by the file name, and
            // externParam from the data JSON becomes ExtInfo.
            assertEquals("QUJD", JsonCodec.parseObject(sent.getString("base64Info")).getString("ocr.jpeg"));
            assertEquals("ext", sent.getString("ExtInfo"));
            assertEquals("ocr.jpeg", sent.getString("FileName"));
        }
    }

    @Test
    public void verifyDeviceSendsOcrVideoMetaAndRetryFiles() throws Exception {
        ValidateParams params = new ValidateParams();
        params.certifyId = "z3";
        params.signData = new byte[]{1};
        params.ocrInfo = new OCRInfo();
        params.ocrInfo.name = "Name";
        params.ocrInfo.num = "N1";
        params.videoFileName = "v.mp4";
        params.videoFileMd5 = "md5";
        params.metaInfo = "meta";
        // Five upload items of types 0, 1, 3, 4 and 4, each holding one byte equal to its type;
        // the expected result keeps a, c and e, leaving out type 1 and the png.
        for (Object[] f : new Object[][]{{0, "a.jpeg"}, {1, "b.jpeg"}, {3, "c.jpeg"}, {4, "d.png"}, {4, "e.jpeg"}}) {
            UploadManager.INSTANCE.allFiles.add(new UploadItem((int) f[0], "n", (String) f[1], new byte[]{(byte) (int) f[0]}, null, false));
        }
        // ossErrorRetry is what makes the uploaded files appear in base64Info.
        HashMap<String, Object> map = new HashMap<>(Map.of("validateParams", params, "ossErrorRetry", true));
        // The runner fills "data" in the map before the call, and CertifyData must be exactly that
        // value.
        new TaskRunner(map, 16).run();
        assertTrue(service.verifyDevice(map, callback));
        JsonObject reply = reply();
        assertEquals("VerifyDeviceSecurity", reply.getString("Action"));
        assertEquals(map.get("data"), result(reply).getString("CertifyData"));
        JsonObject ext = ext(reply);
        assertEquals("Name", ext.getString("confirmCertName"));
        assertEquals("N1", ext.getString("confirmCertNo"));
        assertEquals("v.mp4", ext.getString("videoFileName"));
        assertEquals("md5", ext.getString("videoFileMd5"));
        assertEquals("meta", ext.getString("metaInfo"));
        JsonObject files = JsonCodec.parseObject(result(reply).getString("base64Info"));
        assertEquals(Set.of("a.jpeg", "c.jpeg", "e.jpeg"), files.map.keySet());
        // The one byte 4 of e.jpeg, base64-encoded.
        assertEquals("BA==", files.getString("e.jpeg"));
    }

    @Test
    public void verifyWithCallbackAnswersValidateCallback() throws Exception {
        ValidateParams params = new ValidateParams();
        params.certifyId = "z4";
        params.signData = new byte[]{1};
        params.metaInfo = "{\"m\":1}";
        HashMap<String, Object> map = new HashMap<>();
        map.put("validateParams", params);
        new TaskRunner(map, 16).run();
        // The answer comes through this ZimValidateCallback taken from the map, which is why the
        // callback argument can be null.
        map.put("zimValidateCallback", new ZimValidateCallback() {
            public void onSuccess(Object reply) { answer.complete(reply); }
            public void onError(String code, String message) { answer.complete(code); }
        });
        // Returns false even though a reply still arrives asynchronously through the map's
        // callback.
        assertFalse(service.verifyWithCallback(map, null));
        JsonObject reply = reply();
        // CertifyData is the zimData field of the JSON in "data".
        assertEquals(new JSONObject((String) map.get("data")).getString("zimData"), result(reply).getString("CertifyData"));
        JsonObject meta = JsonCodec.parseObject(ext(reply).getString("metaInfo"));
        assertEquals("1", meta.getString("m"));
        // The sent metaInfo keeps the caller's field (the number 1 comes back as the string "1")
        // and gains a zconfigId.
        assertNotNull(meta.getString("zconfigId"));
    }

    @Test
    public void uploadDeviceInfosHandsBackRequestMap() throws Exception {
        HashMap<String, Object> map = new HashMap<>(Map.of("logs", List.of("a,b")));
        assertTrue(service.uploadDeviceInfos(map, callback));
        // The callback receives the very map that was passed in, not a copy.
        assertSame(map, answer.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void uploadOssFileStoresFileOrAnswersNull() throws Exception {
        OSSConfig config = new OSSConfig();
        config.OssEndPoint = server.url();
        config.AccessKeyId = "id";
        config.AccessKeySecret = "secret";
        config.SecurityToken = "token";
        config.BucketName = "bucket";
        byte[] content = {1, 2, 3};
        HashMap<String, Object> map = new HashMap<>(Map.of("ossConfig", config, "fileName", "f.jpeg", "fileContent", content));
        assertTrue(service.uploadOssFile(map, callback));
        // getNow returning null rather than "none" shows that the callback was completed with null
        // before uploadOssFile returned.
        assertNull(answer.getNow("none"));
        // The local server stored the bytes under bucket and file name.
        assertArrayEquals(content, server.files.get("/bucket/f.jpeg"));
        answer = new CompletableFuture<>();
        // An empty map fails at once: the call returns false and onError gets code null and
        // message "NULL".
        assertFalse(service.uploadOssFile(new HashMap<>(), callback));
        assertEquals("null NULL", answer.getNow("none"));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        service.initDevice(Map.of("zimId", "error-init", "metaInfo", "{}"), callback);
        // A certify id of "error-init" makes the server answer 500, and the code and message are
        // passed on.
        assertEquals("500 CertifyId asked for an error: error-init", answer.get(10, TimeUnit.SECONDS));
        server.stop();
        answer = new CompletableFuture<>();
        service.uploadDeviceInfos(new HashMap<>(Map.of("logs", List.of())), callback);
        // With the server gone, the failure reaches onError with code -1.
        assertTrue(String.valueOf(answer.get(10, TimeUnit.SECONDS)).startsWith("-1 "));
    }
}
