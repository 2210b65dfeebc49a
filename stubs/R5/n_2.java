// Stand-in for OkHttp's TaskRunner.Backend: starts runner threads on the executor it is given.
package R5;

import java.util.concurrent.Executor;

public final class n_2 {
    private final Executor executor;

    public n_2(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
