// Stand-in for CallbackToFutureAdapter.getFuture (androidx.concurrent.futures): gives the resolver a completer, returns its future.
package J2;

import i0.i;
import i0.k_2;

public final class e_2 {
    public static d5.c_2 l(i0.j_2 resolver) {
        k_2 future = new k_2();
        i completer = new i(future);
        try {
            resolver.k(completer);
        } catch (Exception e) {
            completer.d(e);
        }
        return future;
    }
}
