/*
 * Builds and sends the identity-verification requests InitDevice, OCR, verify, device-info upload
 * and OSS upload. Each takes a loosely typed input map, copies its values into a String parameter
 * map and hands that map to PopNetHelper.e with a callback adapter, which delivers the result
 * later. The single state field is shared by every role. Request methods cast it to NetworkEnv, so
 * setNetworkEnv, or the constructor, must store one first. Before each send, the request copies
 * host, key and secret into PopNetHelper's static fields. PopNetHelper.d(certifyId) then picks the
 * plain action or the "...Security" action.
 */
package app.camera;

import app.quirk.QuirkSet;

import app.eventchannel.EventStreamHandler;
import app.eventchannel.EventStreamSink;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import app.callback.ZimValidateCallback;
import app.eventsource.EventSource;
import app.face.UploadItem;
import app.face.UploadManager;
import app.json.JsonCodec;
import app.json.JsonMap;
import app.log.CameraLogger;
import app.params.ValidateParams;
import app.security.SecurityBridge;
import app.transport.BackendRegistry;
import app.util.Base64Util;
import app.util.OssUploadUtil;
import app.verify.VerifyManager;

import com.alipay.face.network.PopNetHelper;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.utils.LogUtils;

import app.oss.OssUploadResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.control.CameraControlUtil;

import app.zim.InitDeviceCallback;
import app.zim.OcrCallback;
import app.zim.VerifyDeviceCallback;
import app.zim.VerifySessionCallback;
import app.zim.ZimNetworkApi;

/* state holds, depending on the constructor used: the NetworkEnv for requests,
   a camera quirk, or the event source for listener registration. */
public final class ZimNetworkService implements ZimNetworkApi, EventStreamHandler {

    public Object state;

    /**
     * Callers must pass an object of the type the later calls expect. Request methods cast state
     * to NetworkEnv, shouldUseFlashTorch casts it to the torch quirk and the listener methods cast
     * it to EventSource, so a mismatch throws ClassCastException.
     */
    public ZimNetworkService(Object state) {
        this.state = state;
    }

    // Quirk-based 3A torch workaround
    public boolean shouldUseFlashTorch() {
        // A null state, for example from the quirk-set constructor when the quirk is absent, skips
        // the check and returns false.
        TorchFlashRequiredFor3aUpdateQuirk quirk = (TorchFlashRequiredFor3aUpdateQuirk) state;
        boolean flashTorch = false;
        if (quirk != null) {
            // Below API 28 aeMode is always 0, so the torch is used. From API 28 on, aeMode is 1
            // only when getSupportedAeMode(quirk.a, 5) hands back 5. For example, on API 30 a
            // return of 5 gives false and any other return gives true.
            int aeMode = (Build.VERSION.SDK_INT < 28)
                    ? 0
                    : (CameraControlUtil.getSupportedAeMode(quirk.a, 5) != 5) ? 0 : 1;
            if (aeMode == 0) {
                flashTorch = true;
            }
        }
        CameraLogger.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + flashTorch);
        return flashTorch;
    }

    @Override
    public void setNetworkEnv(Context context, HashMap map) {
        // A value that is missing or is not a NetworkEnv leaves state unchanged, so the previous
        // environment stays in use.
        Object networkEnv = map.get("networkEnv");
        if (networkEnv == null) return;
        if (networkEnv instanceof NetworkEnv) {
            state = networkEnv;
        }
    }

    @Override
    public  boolean initDevice(Map map, APICallback callback) {
        // Each value is cast to String, so a non-String value under these keys throws
        // ClassCastException before anything is sent.
        String zimId = (String) map.get("zimId");
        String metaInfoParam = (String) map.get("metaInfo");
        String deviceToken = (String) map.get("deviceToken");
        HashMap<String, String> requestParams = new HashMap<>();
        NetworkEnv environment = (NetworkEnv)state;
        // Without a NetworkEnv the method returns true without sending anything and without
        // invoking the callback.
        if(environment==null){
            return true;
        }
        // DeviceToken is added only when non-empty. CertifyId and MetaInfo are always put, even as
        // null values, which HashMap accepts.
        if (!TextUtils.isEmpty(deviceToken)) {
            requestParams.put("DeviceToken", deviceToken);
        }
        requestParams.put("CertifyId", zimId);
        requestParams.put("MetaInfo", metaInfoParam);
        // These static fields are written before PopNetHelper.d and PopNetHelper.e are called, so
        // both calls see this environment's host and credentials in them. Every request method
        // rewrites them, so the most recent call's values stay in place.
        PopNetHelper.c = environment.safHost;
        PopNetHelper.a = environment.appKey;
        PopNetHelper.b = environment.appSecret;
        String action;
        // When d returns true the plain action is sent. Otherwise the "Security" action is sent,
        // with an extra AppVersion of 2021-07-01.
        boolean isFenceOn = PopNetHelper.d(zimId);
        if (isFenceOn) {
            action = "InitDevice";
        } else {
            requestParams.put("AppVersion", "2021-07-01");
            action = "InitDeviceSecurity";
        }
        // The send time is handed to InitDeviceCallback, so the callback can relate the response
        // to the moment of sending.
        long currentTimeMillis = System.currentTimeMillis();
        // Logging failures are swallowed so that they can never stop the request from being sent.
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, action, requestParams.toString());
            }
        } catch (Throwable ignored) {
        }
        // The version argument stays 2019-03-07 for both actions. The 2021-07-01 value travels
        // only inside the parameter map.
        PopNetHelper.e(environment, action, "2019-03-07", requestParams, new InitDeviceCallback(zimId, currentTimeMillis, action, callback));
        return true;
    }

    @Override
    public  boolean recognizeOcr(HashMap map, APICallback callback) {

        String zimId = (String) map.get("zimId");
        String ossFileName = (String) map.get("ossFileName");
        // isFront is unboxed when the side is chosen, so a missing key throws NullPointerException
        // there.
        Boolean front = (Boolean) map.get("isFront");
        String ocrBitmap64 = (String) map.get("ocrBitmap64");
        HashMap<String, String> requestParams = new HashMap<>();
        // Every putValue call in this class passes the value first and the name second, so here
        // the bitmap text is stored under ossFileName. base64Info is sent only when a bitmap
        // string is present.
        if (ocrBitmap64 != null) {
            JsonMap base64Info = new JsonMap();
            base64Info.putValue(ocrBitmap64, ossFileName);
            requestParams.put("base64Info", base64Info.toJsonString());
        }
        // HashMap.put replaces earlier values, so this 2020-02-07 AppVersion is sent only when the
        // fence check is true. Otherwise it is overwritten with 2021-07-01 below.
        requestParams.put("AppVersion", "2020-02-07");
        requestParams.put("CertifyId", zimId);
        requestParams.put("FileName", ossFileName);
        if (front) {
            requestParams.put("Side", "OCR_ID_FACE");
        } else {
            requestParams.put("Side", "OCR_ID_NATIONAL_EMBLEM");
        }
        Object data = map.get("data");
        // When the data entry is missing, the empty string is parsed. ExtInfo is added only if
        // that JSON yields a non-empty externParam.
        String dataStr = data != null ? String.valueOf(data) : "";
        String externParam = ((JsonMap) JsonCodec.parse(dataStr)).getString("externParam");
        if (!TextUtils.isEmpty(externParam)) {
            requestParams.put("ExtInfo", externParam);
        }
        // Unlike initDevice there is no null check, so a null state throws NullPointerException at
        // the first field read.
        NetworkEnv environment = (NetworkEnv)state;
        PopNetHelper.c = environment.safHost;
        PopNetHelper.a = environment.appKey;
        PopNetHelper.b = environment.appSecret;
        boolean isFenceOn = PopNetHelper.d(zimId);
        String action;
        if (isFenceOn) {
            action = "OcrDevice";
        } else {
            requestParams.put("AppVersion", "2021-07-01");
            action = "OcrDeviceSecurity";
        }
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, action, requestParams.toString());
            }
        } catch (Throwable ignored) {
        }
        // OcrCallback receives no start time, unlike the init and verify callbacks.
        PopNetHelper.e(environment, action, "2019-03-07", requestParams, new OcrCallback(zimId, action, callback));
        return true;
    }

    @Override
    public boolean verifyWithCallback(HashMap map, APICallback callback) {
        try {
            // A missing or mistyped entry throws inside the try, and its stack trace text reaches
            // the callback argument's onError.
            ValidateParams validateParams = (ValidateParams) map.get("validateParams");
            ZimValidateCallback validateCallback = (ZimValidateCallback) map.get("zimValidateCallback");
            verifySession(validateParams, validateCallback);
            // Always returns false. The outcome reaches the ZimValidateCallback taken from the
            // map; only a failure here goes to the callback argument.
            return false;
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(null, RecordService.getStackTraceString(e), null);
            }
            return false;
        }
    }

    @Override
    public  boolean uploadDeviceInfos(Map map, APICallback callback) {

        // Each log entry is a comma-separated String, and field 15, the sixteenth, becomes the
        // action name passed to LogUtils.save. For example, with sixteen fields "a,...,p" the
        // action is "p". An entry with fewer fields throws ArrayIndexOutOfBoundsException, which
        // is recorded and ends the loop, but the upload still goes ahead.
        List logs = (List) map.get("logs");
        try {
            if (LogUtils.needLog()) {
                try {
                    Iterator it = logs.iterator();
                    while (it.hasNext()) {
                        String next = (String) it.next();
                        LogUtils.save(VerifyManager.getInstance().certifyId, next.split(",")[15], next);
                    }
                } catch (Throwable e) {
                    RecordService.getInstance().recordException(e);
                }
            }
        } catch (Throwable ignored) {
        }
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("BizType", "ALIYUN_CLOUD_AUTH");
        requestParams.put("AppVersion", "2020-11-12");
        // If serialization fails, UploadInfos is sent as the empty string rather than the request
        // being dropped.
        String uploadInfos = "";
        try {
            uploadInfos = JsonCodec.serialize(logs);
        } catch (Throwable ignored) {
        }
        requestParams.put("UploadInfos", uploadInfos);
        NetworkEnv environment = (NetworkEnv)state;
        PopNetHelper.c = environment.safHost;
        PopNetHelper.a = environment.appKey;
        PopNetHelper.b = environment.appSecret;
        // A BackendRegistry acts as the response adapter. Its target is the caller's callback and
        // its backends field holds this request map, so a success passes the original input map to
        // callback.onSuccess rather than the response body.
        BackendRegistry responseAdapter = new BackendRegistry();
        responseAdapter.target = callback;
        responseAdapter.backends = map;
        PopNetHelper.e(environment, "UploadDeviceInfos", "2020-11-12", requestParams, responseAdapter);
        return true;
    }

    @Override
    public  boolean uploadOssFile(HashMap map, APICallback callback){

        // The method returns true only after an upload was attempted with an OSSConfig. A missing
        // key or a value of another type reports the error text "NULL" and returns false.
        if (map.containsKey("ossConfig")) {
            Object config = map.get("ossConfig");

            if (config instanceof OSSConfig){
                OSSConfig ossConfig = (OSSConfig)config;
                String fileName = (String) map.get("fileName");
                byte[] fileContent = (byte[]) map.get("fileContent");
                // The upload result comes back from this call directly, so the callback fires on
                // the calling thread before the method returns.
                OssUploadResult uploadResult = OssUploadUtil.uploadFile(
                        ossConfig.OssEndPoint,
                        ossConfig.AccessKeyId,
                        ossConfig.AccessKeySecret,
                        ossConfig.SecurityToken,
                        ossConfig.BucketName,
                        fileName,
                        fileContent);
                if (callback!=null){
                    if (uploadResult.success) {
                        callback.onSuccess(null);
                    }else {
                        callback.onError(null, uploadResult.errorMessage,null);
                    }
                }
                return  true;

            }else {
                if (callback!=null){
                    callback.onError(null, "NULL",null);
                }

            }
        }else {
            if (callback!=null){
                callback.onError(null, "NULL",null);
            }

        }
        return false;
    }

    @Override
    public boolean verifyDevice(HashMap map, APICallback callback) {
        // A null map returns false without touching the callback or sending anything.
        if (map == null) {
            return false;
        }
        SecurityBridge.dispatch(-1773006078, null);
        SgomInfoManager.IReport crashHandler = SgomInfoManager.sReportCrash;
        Object securityInstance = SecurityBridge.securityInstance;
        // The reflective call runs only when both the instance and the method are set. If it
        // throws, the exception goes to the crash reporter, when one exists, and verification
        // carries on.
        if (securityInstance != null) {
            Method securityMethod = SecurityBridge.securityMethod;
            if (securityMethod != null) {
                try {
                    securityMethod.invoke(securityInstance);
                } catch (Throwable e) {
                    if (crashHandler != null) {
                        crashHandler.onReport("securityDevcie", "lxError", e);
                    }
                }
            }
        }
        // validateParams is required, and its absence throws NullPointerException at its first
        // field read. A missing ossErrorRetry counts as false.
        ValidateParams validateParams = (ValidateParams) map.get("validateParams");
        Boolean ossErrorRetry = (Boolean) map.get("ossErrorRetry");

        HashMap<String, String> verifyParam = new HashMap<>();
        verifyParam.put("CertifyId", validateParams.certifyId);
        verifyParam.put("CertifyData", validateParams.resultData);
        JsonMap extJson = new JsonMap();
        OCRInfo ocrInfo = validateParams.ocrInfo;
        if (ocrInfo != null) {
            extJson.putValue(ocrInfo.name, "confirmCertName");
            extJson.putValue(validateParams.ocrInfo.num, "confirmCertNo");
        }
        // The video name and its MD5 are added together, and only when the name is non-empty.
        if (!TextUtils.isEmpty(validateParams.videoFileName)) {
            extJson.putValue(validateParams.videoFileName, "videoFileName");
            extJson.putValue(validateParams.videoFileMd5, "videoFileMd5");
        }
        // finalBucket is always sent, carrying VerifyManager's lastErrorCode.
        extJson.putValue(VerifyManager.getInstance().lastErrorCode, "finalBucket");
        String metaInfoParam = validateParams.metaInfo;
        if (!TextUtils.isEmpty(metaInfoParam)) {
            extJson.putValue(metaInfoParam, "metaInfo");
        }
        AndroidClientConfig clientConfig = VerifyManager.getInstance().getAndroidClientConfig();
        if (clientConfig != null &&
                clientConfig.getNavi() != null &&
                clientConfig.getNavi().isNeedRareCharUi()) {

            // Each rare-character value is read and then reset to "", so a later verify call does
            // not send the same name or number again.
            extJson.putValue(VerifyManager.getInstance().rareCertName, "cert_name");
            VerifyManager.getInstance().rareCertName = "";
            extJson.putValue(VerifyManager.getInstance().rareCertNo, "cert_no");
            VerifyManager.getInstance().rareCertNo = "";
        }
        // On an OSS retry, the images are sent inline instead. Only items with id 0, 3 or 4 and a
        // name ending in ".jpeg" are included. For example, id 3 with "a.jpeg" is included, id 3
        // with "a.jpg" is not and id 1 is never included.
        if (ossErrorRetry != null && ossErrorRetry) {
            JsonMap base64InfoJson = new JsonMap();
            ArrayList<UploadItem> allFiles = UploadManager.INSTANCE.allFiles;
            if (allFiles != null && !allFiles.isEmpty()) {

                for (int index = 0; index < allFiles.size(); index++) {
                    int fileId = allFiles.get(index).id;
                    if (fileId == 0 || fileId == 3 || fileId == 4) {
                        String fileName = allFiles.get(index).fileName;
                        if (fileName != null) {
                            if (fileName.endsWith(".jpeg")) {
                                base64InfoJson.putValue(Base64Util.encode(allFiles.get(index).data), fileName);

                            }
                        }

                    }
                }
                // base64Info is added whenever the file list is non-empty, even if no item passed
                // the filter.
                verifyParam.put("base64Info", base64InfoJson.toJsonString());
            }
        }
        verifyParam.put("ExtInfo", extJson.toJsonString());
        NetworkEnv environment = (NetworkEnv)state;
        PopNetHelper.c = environment.safHost;
        PopNetHelper.a = environment.appKey;
        PopNetHelper.b = environment.appSecret;
        // The fence check uses the certify id from validateParams, the same id sent as CertifyId.
        boolean isFenceOn = PopNetHelper.d(validateParams.certifyId);
        String action;
        if (isFenceOn) {
            action = "VerifyDevice";
        } else {
            verifyParam.put("AppVersion", "2021-07-01");
            action = "VerifyDeviceSecurity";
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(validateParams.certifyId, action, verifyParam.toString());
            }
        } catch (Throwable ignored) {
        }
        PopNetHelper.e(environment, action, "2019-03-07", verifyParam, new VerifyDeviceCallback(currentTimeMillis, validateParams, action, callback));
        return true;
    }

    /**
     * verifyWithCallback reaches the server through this method. It returns nothing, and the
     * outcome arrives only through VerifySessionCallback.
     */
    public void verifySession(ValidateParams params, ZimValidateCallback callback) {
        HashMap<String, String> verifyParams = new HashMap();
        verifyParams.put("CertifyId", params.certifyId);
        try {
            // CertifyData is the zimData field inside the resultData JSON. A parse failure is
            // swallowed, and CertifyData is then left out of the request.
            verifyParams.put("CertifyData", ((JsonMap) JsonCodec.parse(params.resultData)).getString("zimData"));
        } catch (Exception e) {
        }
        JsonMap extJSON = new JsonMap();
        String metaInfo = params.metaInfo;
        if (!TextUtils.isEmpty(metaInfo)) {
            // metaInfo is rewritten to carry a zconfigId from SgomInfoManager. If metaInfo is not
            // a JSON object, the exception is swallowed and the original string is sent unchanged.
            String updateSgomInfo = SgomInfoManager.updateSgomInfo(-1910231429, null);
            try {
                JsonMap metaJson = JsonCodec.parseObject(metaInfo);
                metaJson.putValue(updateSgomInfo, "zconfigId");
                metaInfo = metaJson.toJsonString();
            } catch (Exception e) {
            }
            extJSON.putValue(metaInfo, "metaInfo");
        }
        verifyParams.put("ExtInfo", extJSON.toJsonString());
        NetworkEnv environment = (NetworkEnv)state;
        PopNetHelper.c = environment.safHost;
        PopNetHelper.a = environment.appKey;
        PopNetHelper.b = environment.appSecret;
        boolean isFenceOn = PopNetHelper.d(params.certifyId);
        String action;
        if (isFenceOn) {
            action = "VerifyDevice";
        } else {
            verifyParams.put("AppVersion", "2021-07-01");
            action = "VerifyDeviceSecurity";
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(params.certifyId, action, verifyParams.toString());
            }
        } catch (Throwable ignored) {
        }
        PopNetHelper.e(environment, action, "2019-03-07", verifyParams, new VerifySessionCallback(currentTimeMillis, params, action, callback));
    }

    // --- EventStreamHandler ---

    @Override
    public void setListener(EventStreamSink listener) {
        // Listener registration needs state to hold an EventSource. The sink stored here is
        // cleared again by onCancel.
        EventSource source = (EventSource) state;
        source.sink = listener;
    }

    @Override
    public void onCancel() {
        EventSource source = (EventSource) state;
        source.sink = null;
    }

    /**
     * Variant 2 stores the torch quirk that shouldUseFlashTorch reads. Any other variant stores
     * the CaptureSessionOnClosedNotCalledQuirk. Either way, state is null when the set lacks that
     * quirk.
     */
    public ZimNetworkService(QuirkSet quirks, int variant) {
        switch (variant) {
            case 2:
                state = quirks.get(TorchFlashRequiredFor3aUpdateQuirk.class);
                return;
            default:
                state = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
        }
    }

    /**
     * This constructor leaves state null, so setNetworkEnv must run before any request. Of the
     * request methods, only initDevice tolerates the null.
     */
    public ZimNetworkService() {}
}
