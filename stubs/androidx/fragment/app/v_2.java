// Stand-in for androidx Fragment: view R0, and z() which ends a postponed enter transition.
package androidx.fragment.app;

import android.view.View;

public class v_2 {
    public View R0;
    public boolean postponed = true;

    public void z() {
        postponed = false;
    }
}
