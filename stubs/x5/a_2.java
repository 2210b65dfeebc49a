// Stand-in for the record plugin's audio stream handler: posts recorded bytes to its event sink V on the main thread.
package x5;

import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;

public final class a_2 {
    public Object V; // event sink, null until listened to
    private final Handler W = new Handler(Looper.getMainLooper());

    public void a(byte[] chunk) {
        W.post(new DispatchRunnable(this, chunk, 26));
    }
}
