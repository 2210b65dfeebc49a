package app;

import android.app.ActivityThread;
import android.content.Context;

/** Process-wide application context; taken from the running application when none was set. */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public Context context;

    public Context getContext() {
        if (context == null) {
            context = ActivityThread.currentApplication();
        }
        return context;
    }
}
