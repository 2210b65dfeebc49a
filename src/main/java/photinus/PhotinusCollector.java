package photinus;

import android.os.Handler;
import android.os.Looper;

import callbacks.PhotinusCallback;

/**
 * Photinus data of one capture: the picture (or JSON fallback) and the callback it goes to.
 */
public final class PhotinusCollector {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile PhotinusCallback resultCallback;
    public volatile String photinusData;
}
