// Stand-in for a merged CameraX runnable: 18 completes b with a session update of camera control a, 23 removes listener b from a.
package d0;

public final class x_2 implements Runnable {
    private final Object V;
    private final Object W;
    private final int X;

    public x_2(Object target, Object argument, int kind) {
        this.V = target;
        this.W = argument;
        this.X = kind;
    }

    @Override
    public void run() {
        if (X == 18) {
            ((i0.i) W).b(((u.l_2) V).E());
        } else {
            ((u.l_2) V).A((u.k_2) W);
        }
    }
}
