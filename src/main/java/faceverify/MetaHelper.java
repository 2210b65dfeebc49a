/*
 * Static helpers that fill a validation's collect info from ValidateParams and VerifyManager, and
 * encode the content JSON through CommonUtils.encodeText.
 */
package faceverify;

import android.text.TextUtils;

import app.verify.VerifyManager;

import com.veldavan.face.network.model.Meta;

import java.util.Map;

import params.ValidateParams;

import util.CommonUtils;

/** Adds the collected extras to a validation's meta. */
public final class MetaHelper {
    /** The extra parameters the caller set on VerifyManager. */
    public static void addMetaExtras(Meta meta, ValidateParams params) {
        // meta.collectInfo must already be a non-null map here, and extras overwrite any keys of
        // the same name.
        meta.collectInfo.putAll(VerifyManager.getInstance().extraParams);
    }

    public static void addCollectInfo(Map collectInfo, ValidateParams params) {
        if (params.collectedFrames != null) {
            collectInfo.put("collectedFrames", params.collectedFrames);
        }
        // retryCount is always put, while collectedFrames is put only when it is not null.
        collectInfo.put("retryCount", params.retryCount);
    }

    public static void addMetaInfo(Meta meta, ValidateParams params) {
        // TextUtils.isEmpty skips both null and an empty string.
        if (!TextUtils.isEmpty(params.metaInfo)) {
            meta.collectInfo.put("metaInfo", params.metaInfo);
        }
    }

    public static String encodeContent(String json) {
        return CommonUtils.encodeText(json);
    }
}
