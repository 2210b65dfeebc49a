// Stand-in for Play services' per-client connection (package K4): client b and the calls queued until h() runs them.
package K4;

import java.util.ArrayDeque;

public final class j_2 {
    public final J4.a_2 b;
    public final ArrayDeque<Runnable> a = new ArrayDeque<>();

    public j_2(J4.a_2 client) {
        this.b = client;
    }

    public void h() {
        Runnable call;
        while ((call = a.poll()) != null) {
            call.run();
        }
    }
}
