// Stand-in for CameraX's Futures.propagate (androidx.camera.core.impl.utils.futures): completes the completer with the future's outcome.
package K;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import i0.i;
import i0.k_2;

public final class j_2 {
    public static void g(d5.c_2 future, i completer) {
        ((k_2) future).W.d(() -> {
            try {
                completer.b(future.get());
            } catch (ExecutionException e) {
                completer.d(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.d(e);
            }
        }, Runnable::run);
    }
}
