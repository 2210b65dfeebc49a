/*
 * The network layer's calls to the verification server: setNetworkEnv prepares it with a context
 * and a map, and each other call takes its parameters in a map and answers through the given
 * APICallback.
 */
package app.zim;

import android.content.Context;

import com.veldavan.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

/* The verification server calls; each request answers through the given callback. */
public interface ZimNetworkApi {
    void setNetworkEnv(Context context, HashMap map);

    boolean initDevice(Map map, APICallback callback);

    boolean recognizeOcr(HashMap map, APICallback callback);

    boolean verifyWithCallback(HashMap map, APICallback callback);

    boolean uploadDeviceInfos(Map map, APICallback callback);

    boolean uploadOssFile(HashMap map, APICallback callback);

    boolean verifyDevice(HashMap map, APICallback callback);
}
