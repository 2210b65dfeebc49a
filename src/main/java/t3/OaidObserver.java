package t3;

import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;

import com.bytedance.applog.IOaidObserver;
import com.dingyun.zhenai.MainActivity;

/** OAID observer: hands the loaded OAID to the activity's OAID sink on the main thread. */
public final class OaidObserver implements IOaidObserver {
    private final MainActivity activity;

    public OaidObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOaidLoaded(IOaidObserver.Oaid oaid) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(activity, oaid, 16));
    }
}
