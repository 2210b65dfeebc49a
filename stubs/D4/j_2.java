// Stand-in for CameraX's Futures.makeTimeoutFuture resolver: the future's outcome, or null once the timeout passes.
package D4;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class j_2 implements i0.j_2 {
    private final d5.c_2 V;
    private final ScheduledExecutorService W;
    private final long X;

    public j_2(d5.c_2 future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.V = future;
        this.W = scheduler;
        this.X = timeoutMillis;
    }

    @Override
    public Object k(i0.i completer) {
        K.j_2.g(V, completer);
        W.schedule(() -> completer.b(null), X, TimeUnit.MILLISECONDS);
        return "TimeoutFuture[" + V + "]";
    }
}
