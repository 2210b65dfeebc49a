// Stand-in for concurrent-futures' AbstractResolvableFuture (androidx.concurrent.futures): settable, d adds a listener.
package i0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class h_2 extends CompletableFuture {
    public void d(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
