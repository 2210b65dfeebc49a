package t3;

import android.util.Log;

import com.bytedance.applog.IDataObserver;
import com.dingyun.zhenai.MainActivity;

/** Data observer: logs the device ids once AppLog has them for the activity. */
public final class DataObserver implements IDataObserver {
    private final MainActivity activity;

    public DataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        Log.i("Main-TAG", "onIdLoaded: " + did + ", " + iid + ", " + ssid);
    }
}
