/*
 * Checks how TaskRunner kind 16 turns the ValidateParams stored under "validateParams" in a shared
 * map into a result string. setUp resets the VerifyManager singleton and gives it a bucket name,
 * and each test fills params before running. With useOSSAsPossible set, the result is base64 JSON
 * kept only in params.resultData. Otherwise a JSON request is built and also put into the map
 * under "data".
 */
package app.task;

import static org.junit.Assert.*;

import app.verify.VerifyManager;

import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.config.*;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.toyger.base.HandlerThreadPool;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import params.ValidateParams;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerValidateTest {
    VerifyManager vm;
    ValidateParams params = new ValidateParams();
    HashMap<String, Object> map = new HashMap<>();

    @Before
    public void setUp() {
        // Clearing the static instance forces a fresh manager, so protocol, rare-name and config
        // state from other tests does not leak in.
        VerifyManager.instance = null;
        vm = VerifyManager.getInstance();
        vm.ossConfig = new OSSConfig();
        vm.ossConfig.BucketName = "bucket";
        params.signData = new byte[] {1, 2};
        params.metaInfo = "meta";
        params.protocolContent = new ProtocolContent();
        params.protocolContent.token = "tok";
        map.put("validateParams", params);
    }

    /**
     * Base64 text to a UTF-8 JSON object. Nested fields are decoded the same way.
     */
    static JSONObject decode(String base64) throws Exception {
        return new JSONObject(new String(Base64.getDecoder().decode(base64), "UTF-8"));
    }

    @Test
    public void ossPathEncodesFaceContent() throws Exception {
        vm.ossConfig.useOSSAsPossible = true;
        params.faceContent = "face";
        params.quality = 0.5f;
        params.runtimeHash = "rh";
        params.voiceAudioFileIds = List.of("v1");
        new TaskRunner(map, 16).run();
        // The OSS path fills params.resultData but writes nothing into the map.
        assertFalse(map.containsKey("data"));
        JSONObject content = decode(params.resultData);
        // "AQI=" is the base64 of the signData bytes {1, 2}.
        assertEquals("AQI=", content.getString("contentSig"));
        assertEquals("tok", decode(content.getString("behavLog")).getJSONObject("behavToken").getString("token"));
        JSONObject data = new JSONObject(content.getString("content"));
        JSONObject elem = data.getJSONObject("blob").getJSONArray("blobElem").getJSONObject(0);
        assertEquals("face", elem.getString("content"));
        JSONObject meta = data.getJSONObject("meta");
        assertEquals("zface", meta.getString("type"));
        assertEquals(0.5, meta.getJSONObject("score").getDouble("quality"), 1e-6);
        JSONObject collect = meta.getJSONObject("collectInfo");
        assertEquals("v1", collect.getJSONArray("voiceAudioFileIds").getString(0));
        assertEquals("meta", collect.getString("metaInfo"));
        assertEquals("rh", collect.getJSONObject("runtimeInfo").getString("hash"));
        // retryCount is expected to be left out when the params never set it.
        assertFalse(collect.has("retryCount"));
    }

    @Test
    public void contentPathBuildsRequest() throws Exception {
        params.contentBytes = "{\"meta\":{\"type\":\"zface\",\"collectInfo\":{}}}".getBytes();
        params.collectedFrames = List.of("f");
        params.zimId = "zim";
        params.tokenKey = "key";
        params.videoPath = "path";
        params.ocrInfo = new OCRInfo();
        params.ocrInfo.name = "ocrName";
        params.ocrInfo.num = "ocrNo";
        params.certImage = new byte[] {3};
        new TaskRunner(map, 16).run();
        // On the content path the same string is both stored in params and put into the map.
        assertEquals(params.resultData, map.get("data"));
        JSONObject request = new JSONObject(params.resultData);
        assertEquals("zim", request.getString("zimId"));
        JSONObject extern = request.getJSONObject("externParam");
        assertEquals("meta", extern.getString("meta_info"));
        // The video path is prefixed with the manager's bucket: "bucket" and "path" give
        // "/bucket/path". "Aw==" below is the base64 of the cert image bytes {3}.
        assertEquals("/bucket/path", extern.getString("verifyVideo"));
        assertEquals("ocrName", extern.getString("cert_name"));
        assertEquals("ocrNo", extern.getString("cert_no"));
        assertEquals("Aw==", extern.getString("custom_data"));
        JSONObject zimData = new JSONObject(request.getString("zimData"));
        assertEquals("AQI=", zimData.getString("contentSig"));
        JSONObject collect = decode(zimData.getString("content")).getJSONObject("meta").getJSONObject("collectInfo");
        assertEquals("f", collect.getJSONArray("collectedFrames").getString(0));
        assertEquals("meta", collect.getString("metaInfo"));
        byte[] behavLog = Base64.getDecoder().decode(zimData.getString("behavLog"));
        assertEquals(SgomInfoManager.getTokenResult("key"),
                new JSONObject(new String(behavLog)).getJSONObject("behavToken").getString("apdidToken"));
        // MD5 of the raw behavLog bytes as 32 lowercase hex digits. %032x keeps leading zeros, so
        // the string matches the newest entry the pool recorded.
        String hash = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(behavLog)));
        List<String> hashes = HandlerThreadPool.result_image_frame_hash;
        assertEquals(hash, hashes.get(hashes.size() - 1));

        // Second run: with rare-character UI enabled in the client config, cert name and number
        // are expected to come from the manager's rare fields instead of the OCR info.
        params.collectedFrames = null;
        params.videoPath = null;
        AndroidClientConfig config = new AndroidClientConfig();
        config.navi = new AndroidClientConfig.Navi();
        config.navi.needRareCharUi = true;
        vm.protocol = new Protocol();
        vm.protocol.protocolContent = new ProtocolContent();
        vm.protocol.protocolContent.androidClientConfig = config;
        vm.rareCertName = "rareName";
        vm.rareCertNo = "rareNo";
        new TaskRunner(map, 16).run();
        request = new JSONObject((String) map.get("data"));
        extern = request.getJSONObject("externParam");
        assertEquals("rareName", extern.getString("cert_name"));
        assertEquals("rareNo", extern.getString("cert_no"));
        assertEquals("Aw==", extern.getString("custom_data"));
        assertFalse(extern.has("verifyVideo"));
        // Both rare fields are expected to be emptied after use, so a later run cannot reuse them.
        assertEquals("", vm.rareCertName + vm.rareCertNo);
        zimData = new JSONObject(request.getString("zimData"));
        collect = decode(zimData.getString("content")).getJSONObject("meta").getJSONObject("collectInfo");
        // With no collected frames, collectInfo is expected to carry no metaInfo.
        assertFalse(collect.has("metaInfo"));

        // Third run: with no cert image and rare UI off, neither cert_name nor custom_data is
        // expected, even though the OCR info is still set.
        params.certImage = null;
        config.navi.needRareCharUi = false;
        new TaskRunner(map, 16).run();
        extern = new JSONObject((String) map.get("data")).getJSONObject("externParam");
        assertFalse(extern.has("cert_name") || extern.has("custom_data"));
    }
}
