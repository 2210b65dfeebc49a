/*
 * Receives AppLog's deep-link and attribution callbacks; both go through report, which logs the
 * data with the callback name and kind, or, when an error came, posts a kind-17 DispatchRunnable
 * with the activity and error to the main thread.
 */
package t3;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dispatch2.DispatchRunnable;

import com.bytedance.applog.alink.IALinkListener;
import com.dingyun.zhenai.MainActivity;

import java.util.Map;

/** ALink listener: data is logged, an error goes to the activity's error sink on the main thread. */
public final class ALinkListener implements IALinkListener {
    private final MainActivity activity;
    private final int kind;

    public ALinkListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onALinkData(Map<String, String> data, Exception error) {
        report("onALinkData", data, error);
    }

    @Override
    public void onAttributionData(Map<String, String> data, Exception error) {
        report("onAttributionData", data, error);
    }

    private void report(String what, Map<String, String> data, Exception error) {
        if (error != null) {
            // Returning here means data that came with an error is not logged.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(activity, error, 17));
            return;
        }
        Log.i("Main-TAG", what + "(" + kind + "): " + data);
    }
}
