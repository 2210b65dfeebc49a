// Stand-in for a Flutter plugin's method reply (MethodChannel.Result): a main-thread wrapper when b is set, else the final reply.
package R5;

import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;

public class i implements S5.p_2 {
    public final Object b; // the reply handed on to on the main thread, or null
    public boolean a;
    public Object c; // the value or error code answered
    public String d;

    public i(Object b) {
        this.b = b;
    }

    @Override
    public void success(Object value) {
        if (b != null) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, value, 29));
            return;
        }
        reply(value, null);
    }

    @Override
    public void error(String code, String message, Object details) {
        if (b != null) {
            ((i) b).error(code, message, details);
            return;
        }
        reply(code, message);
    }

    @Override
    public void notImplemented() {
        if (b != null) {
            ((i) b).notImplemented();
            return;
        }
        reply(null, "notImplemented");
    }

    private void reply(Object value, String message) {
        if (a) {
            throw new IllegalStateException("Reply already submitted");
        }
        a = true;
        c = value;
        d = message;
    }
}
