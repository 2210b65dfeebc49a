// Stand-in for CallbackToFutureAdapter.Completer (androidx.concurrent.futures): completes its future once.
package i0;

public final class i {
    public final k_2 a;

    public i(k_2 future) {
        this.a = future;
    }

    public boolean b(Object value) {
        return a.W.complete(value);
    }

    public boolean d(Throwable error) {
        return a.W.completeExceptionally(error);
    }
}
