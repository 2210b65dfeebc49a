// Stand-in for Glide's RequestManager: X is the lifecycle it adds itself to (from a posted runnable).
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final Lifecycle X;

    public l_2(Lifecycle lifecycle) {
        this.X = lifecycle;
    }

    /** Stand-in for Glide's lifecycle: h() adds a listener. */
    public static final class Lifecycle {
        public final List<l_2> listeners = new ArrayList<>();

        public void h(l_2 listener) {
            listeners.add(listener);
        }
    }
}
