// Stand-in for Play Billing's service connection: client d, and a() handing a setup result to the caller's listener.
package M2;

import java.util.function.Consumer;

public final class s_2 {
    public final b_2 d;
    private final Consumer<f_2> listener;

    public s_2(b_2 client, Consumer<f_2> listener) {
        this.d = client;
        this.listener = listener;
    }

    public void a(f_2 result) {
        listener.accept(result);
    }
}
