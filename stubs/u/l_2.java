// Stand-in for CameraX's Camera2CameraControlImpl: executor c, capture result listeners, focus metering h, session update ids.
package u;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class l_2 {
    public final Executor c;
    public final j_2 V = new j_2();
    public final h0_2 h = new h0_2();
    private long W;

    public l_2(Executor executor) {
        this.c = executor;
    }

    // Applies the session config and returns its update id.
    public long E() {
        return ++W;
    }

    public void r(k_2 listener) {
        ((HashSet) V.b).add(listener);
    }

    public void A(k_2 listener) {
        ((HashSet) V.b).remove(listener);
    }
}
