/*
 * Holds the process-wide state of a face-verification session behind a lazily created singleton:
 * the server protocol and its Android client config, context, tokens, identifiers and result
 * callbacks. Most getters read through protocol.protocolContent and fall back to null or a default
 * when any link of that chain is missing, so config-driven answers depend on setProtocol having
 * run. Errors pass through sendErrorCode, which logs, may flush, and hands the code to the result
 * callback on the main thread. Device tokens come reflectively from a security SDK, and the
 * context, session id and liveness choice are filled in on first read and then kept.
 */
package app.verify;

import handlers.SwitchRunnable;

import app.AppContextHolder;

import utils.ErrorContextUtil;
import utils.IdUtil;

import controller.SdkController;

import detect.Detector;

import json.JsonArray;
import json.JsonObject;
import json.JsonParser;

import pools.ItemPool;

import security.SecurityBridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.api.UIListenerResultCallback;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.SDKAction;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.verify.IVerifyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VerifyManager {
    public static VerifyManager instance;
    public final ItemPool pool = new ItemPool(21);
    public int maxFrames = 20;
    public int maxBadCases = 20;
    public final HashMap extraParams = new HashMap<>();
    public WeakReference contextRef;
    public Context appContext;
    public boolean useDefaultFlow = true;
    public boolean flagDetected = false;
    public boolean flagChecked = false;
    public JsonObject algorithmConfig;
    public Detector detector;
    public boolean cacheEnabled = false;
    /**
     * Flipped once so the missing-context error Z1045 is sent at most once per instance.
     */
    public final AtomicBoolean errorReported = new AtomicBoolean(false);
    public boolean started = false;
    public boolean finished = false;
    public Protocol protocol;
    /**
     * -1 means not yet worked out; isNearFarLiveness then caches 1 for NearFarLiveness and 0
     * otherwise.
     */
    public int livenessCombination = -1;
    public String securityToken;
    public String deviceToken;
    public String certifyUrl;
    public String certifyId;
    public String extraInfo;
    public String ossBucket;
    /**
     * Set back to -1 by each setProtocol call.
     */
    public long startTime = -1L;
    public String lastErrorCode = "";
    public String sessionId = IdUtil.generateId();
    public Class sdkClass;
    public Class bridgeClass;
    public Class clientClass;
    public Class helperClass;
    public IDTUIListener uiListener;
    public SdkController sdkController;
    public UIListenerResultCallback resultCallback;
    public boolean resultReady = false;
    public OSSConfig ossConfig;
    public String bizTag = "ant";
    public String verifyToken;
    public NetworkEnv networkEnv;
    public WishConfig wishConfig;
    public String bucketName;
    public boolean listenerSet = false;
    public String lastMessage = "";
    public String statusCode = "0";
    public String subCode = "0";
    public String detailCode = "0";
    public String currentStage;
    // Rare-character name and number the user typed; sent with one request, then cleared.
    public String rareCertName;
    public String rareCertNo;

    public static VerifyManager getInstance() {
        // The second null check inside the lock keeps two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new VerifyManager();
                }
            }
        }
        return instance;
    }

    public final void putExtraParam(String key, String value) {
        // Null keys are dropped silently; a null value is stored, and a repeated key replaces the
        // earlier value.
        if (key != null) {
            this.extraParams.put(key, value);
        }
    }

    public final void sendErrorCode(String errorCode, String message) {
        // Z1040 additionally passes the current context to ErrorContextUtil before the usual
        // logging.
        if ("Z1040".equals(errorCode)) {
            ErrorContextUtil.handleError(getInstance().getContext());
        }
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", errorCode);
        // When file logging is off, buffered records are flushed immediately.
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        // Off the main thread, the same code and message are posted to the main looper in a
        // SwitchRunnable and this call returns, so the callback below is reached only on the main
        // thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(this, errorCode, message, 3));
            return;
        }
        // With no result callback set, the error is only recorded and never delivered.
        IVerifyResultCallBack callBack = this.resultCallback;
        if (callBack != null) {
            callBack.sendResAndExit(errorCode, message);
        }
    }

    public final boolean isExpiredCertification(String certifyId, String event, long elapsed) {
        // Compared case-insensitively with the current certifyId: an empty id, or "ab12" against a
        // current "AB12", is not expired. Any other id is logged with the action name and elapsed
        // time and reported as expired.
        if (TextUtils.isEmpty(certifyId) || certifyId.equalsIgnoreCase(this.certifyId)) {
            return false;
        }
        RecordService.getInstance()
                .recordEvent(4, "expiredCertification", "certifyId", certifyId, "actionName",
                             event, "cost", String.valueOf(elapsed), "errMsg",
                             "NULL");
        return true;
    }

    public final AndroidClientConfig getAndroidClientConfig() {
        if (this.protocol != null && this.protocol.protocolContent != null) {
            return this.protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    public final ProtocolContent getProtocolContent() {
        if (this.protocol != null) {
            return this.protocol.protocolContent;
        }
        return null;
    }

    public final Context getContext() {
        if (this.appContext == null) {
            // Falls back to the holder's context when none was set; if that is null too, null is
            // returned and later calls retry the fallback without sending Z1045 again.
            setContext(AppContextHolder.instance.getContext());
            if (!this.errorReported.getAndSet(true)) {
                sendErrorCode("Z1045", null);
            }
        }
        return this.appContext;
    }

    public final void setContext(Context context) {
        // The first non-null context wins and only its application context is kept, so later calls
        // cannot replace it.
        if (this.appContext == null && context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    public final String getSessionId() {
        // A cleared session id is replaced with a fresh one on the next read.
        if (this.sessionId == null) {
            this.sessionId = IdUtil.generateId();
        }
        return this.sessionId;
    }

    public final String getDeviceToken() {
        String newToken = "";

        String certifyId = this.certifyId;
        SgomInfoManager.IReport iReport = SgomInfoManager.sReportCrash;
        Class tokenClass = SecurityBridge.tokenClass;
        // Asks the security SDK reflectively for a device token; the cached one is kept if none comes back.
        if (tokenClass != null && SecurityBridge.tokenInstance != null) {
            try {
                Object result = tokenClass.getMethod("getDeviceToken", String.class)
                        .invoke(SecurityBridge.tokenInstance, certifyId == null ? "" : certifyId);
                if (result != null) {
                    Class<?> resultClass = result.getClass();
                    // The result's code and token fields are read by reflection; a missing field
                    // or a null code ends in the catch below and is reported.
                    int code = (Integer) resultClass.getField("code").get(result);
                    String token = Objects.toString(resultClass.getField("token").get(result), "");
                    // A code of 10000 with an empty token sets newToken to "", which the empty
                    // check below then ignores, so the cached deviceToken stays.
                    if (10000 == code || !token.isEmpty()) {
                        newToken = token;
                    }
                    if (iReport != null) {
                        iReport.onReport("securityDevcie", "", null, "code", String.valueOf(code), "deviceToken", token);
                    }
                } else if (iReport != null) {
                    iReport.onReport("securityDevcie", "", null, "getDeviceTokenError", "Security token is null.");
                }
            } catch (Throwable e) {
                if (iReport != null) {
                    iReport.onReport("securityDevcie", "getDeviceTokenError", e);
                }
            }
        }
        if (!newToken.isEmpty()) {
            this.deviceToken = newToken;
        }
        return this.deviceToken;
    }

    public final String getSecurityToken() {
        // Run first so the guardToken merged below is the latest device token available.
        String deviceToken = getDeviceToken();
        if (!TextUtils.isEmpty(securityToken)) {
            try {
                // securityToken is parsed as a JSON object, given the device token as guardToken
                // and rewritten in place; a parse failure leaves it untouched, and an empty or
                // null value is returned as is.
                JsonObject ext = JsonParser.parseObject(securityToken);
                ext.putValue(deviceToken, "guardToken");
                securityToken = ext.toJsonString();
            } catch (Throwable ignored) {
            }
        }
        return securityToken;
    }

    public final OSSConfig getOssConfig() {
        OSSConfig config = ossConfig;
        // An explicitly set ossConfig wins; otherwise the protocol's dtOSSConfig is used,
        // refreshing bucketName on every such call without caching the config.
        if (config != null) {
            return config;
        }
        if (this.protocol != null && this.protocol.protocolContent != null) {
            config = this.protocol.protocolContent.dtOSSConfig;
        }
        if (config != null) {
            bucketName = config.BucketName;
        }
        return config;
    }

    public final Context getReferencedContext() {
        if (contextRef != null) {
            return (Context) contextRef.get();
        }
        return null;
    }

    public final String getSuitableType() {
        AndroidClientConfig config = getAndroidClientConfig();
        // Returns "0" when the config, its suitable map or the key is missing.
        if (config != null && config.suitable != null && config.suitable.containsKey("suitableType")) {
            return config.suitable.get("suitableType");
        }
        return "0";
    }

    public final void setSuitableType(String type) {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config != null) {
            config.suitable.put("suitableType", type);
        }
    }

    public final boolean isUiType993() {
        AndroidClientConfig config = getAndroidClientConfig();
        return config != null && config.getUi() == 993;
    }

    public final boolean isNfcDocument() {
        if (protocol != null && protocol.protocolContent != null &&
                protocol.protocolContent.docConfig != null &&
                protocol.protocolContent.docConfig.getColl() != null) {
            return "NFC".equals(protocol.protocolContent.docConfig.getColl().opType);
        }
        return false;
    }

    public final boolean isNearFarLiveness() {
        // Worked out once from the algorithm's liveness_combination array; with no config or
        // algorithm the field stays -1 and the lookup repeats on the next call.
        if (livenessCombination == -1) {
            AndroidClientConfig config = getInstance().getAndroidClientConfig();
            if (config != null) {
                JsonObject algorithm = config.getAlgorithm();
                if (algorithm != null) {
                    JsonArray entry = algorithm.getJsonArray("liveness_combination");
                    livenessCombination = (entry != null && entry.items.contains("NearFarLiveness")) ? 1 : 0;
                }
            }
        }
        return livenessCombination == 1;
    }

    public final boolean hasOcrAction() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config == null) return false;
        ArrayList<SDKAction> actions = config.getSdkActionList();
        if (actions == null || actions.size() <= 0) return false;
        for (SDKAction action : actions) {
            // Names match case-insensitively, so "OCR" also counts.
            if ("ocr".equalsIgnoreCase(action.actionName)) {
                return true;
            }
        }
        return false;
    }

    public final void setProtocol(Protocol protocol) {
        startTime = -1;
        this.protocol = protocol;
        if (protocol != null && protocol.protocolContent != null) {
            AndroidClientConfig config = protocol.protocolContent.androidClientConfig;
            // The client config's token is preferred for FaceDataFrameInfo.info_cache; an empty or
            // missing one falls back to the protocol content's token.
            if (config != null && !TextUtils.isEmpty(config.token)) {
                FaceDataFrameInfo.info_cache = protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = protocol.protocolContent.token;
            }
        }

        AndroidClientConfig config = getAndroidClientConfig();
        if (config == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }

        JsonObject flags = config.getSimpleFlags();
        if (flags == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }

        // Simple-flags detection is turned off only by an explicit enable of false; a missing
        // config, missing flags or missing enable key all leave it on.
        if (flags.containsKey("enable") && !flags.getBooleanValue("enable")) {
            SgomInfoManager.setSimpleFlagsDetect(false);
            return;
        }

        SgomInfoManager.setSimpleFlagsDetect(true);
    }
}
