// Stand-in for the record plugin's state stream handler: posts states and errors to its event sink V on the main thread.
package x2;

import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;

public final class h_2 {
    public Object V; // event sink, null until listened to
    private final Handler W = new Handler(Looper.getMainLooper());

    public void d(q5.e_2 state) {
        W.post(new DispatchRunnable(this, state, 27));
    }

    public void e(Exception error) {
        W.post(new DispatchRunnable(this, error, 28));
    }
}
