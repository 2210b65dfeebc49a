// Stand-in for androidx FragmentManager: A() runs the pending actions, true when there were any.
package androidx.fragment.app;

import java.util.ArrayList;

public class P_2 {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public boolean A(boolean allowStateLoss) {
        boolean didSomething = false;
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            didSomething = true;
        }
        return didSomething;
    }
}
