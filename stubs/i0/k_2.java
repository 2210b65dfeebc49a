// Stand-in for CallbackToFutureAdapter.SafeFuture (androidx.concurrent.futures): the future a Completer completes; W does the work.
package i0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class k_2 implements d5.c_2 {
    public final h_2 W = new h_2();

    /**
     * Only cancels W; the real SafeFuture also fires the completer's cancellation listeners.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return W.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return W.isCancelled();
    }

    @Override
    public boolean isDone() {
        return W.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return W.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return W.get(timeout, unit);
    }
}
