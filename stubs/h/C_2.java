// Stand-in for AppCompat's SerialExecutor: runs tasks one after another on a delegate executor.
package h;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.dispatch2.DispatchRunnable;

public final class C_2 implements Executor {
    private final ArrayDeque V = new ArrayDeque();
    private final Executor W;
    private Runnable X;

    public C_2(Executor delegate) {
        this.W = delegate;
    }

    @Override
    public synchronized void execute(Runnable task) {
        V.add(new DispatchRunnable(this, task, 2));
        if (X == null) {
            a();
        }
    }

    public synchronized void a() {
        X = (Runnable) V.poll();
        if (X != null) {
            W.execute(X);
        }
    }
}
