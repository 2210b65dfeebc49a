package utils;

import java.util.function.IntConsumer;

/**
 * Holds the callback waiting for the recorded video's release; it fires once.
 */
public final class VideoReleaseUtil {
    public static volatile IntConsumer releaseCallback;

    public static void onReleased(int code) {
        IntConsumer callback = releaseCallback;
        releaseCallback = null;
        if (callback != null) {
            callback.accept(code);
        }
    }
}
