// Stand-in for CameraX's Logger (androidx.camera.core.Logger): hands on to android.util.Log.
package F2;

import android.util.Log;

public final class d_2 {
    public static void e(String tag, String message) {
        Log.d(tag, message);
    }

    public static void r(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
