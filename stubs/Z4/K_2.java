// Stand-in for Guava's ImmutableList (com.google.common.collect), backed by an array.
package Z4;

import java.util.ArrayList;

public class K_2 extends I_2 {
    public static final d0_2 W = new d0_2(new Object[0]);
    final Object[] V;

    K_2(Object[] items) {
        this.V = items;
    }

    @Override
    public Object get(int index) {
        return V[index];
    }

    @Override
    public int size() {
        return V.length;
    }

    public static K_2 m(Iterable items) {
        if (items instanceof K_2) {
            return (K_2) items;
        }
        ArrayList copy = new ArrayList();
        for (Object item : items) {
            // Null elements are copied; Guava's copyOf throws NullPointerException.
            copy.add(item);
        }
        return new d0_2(copy.toArray());
    }

    public static K_2 v(Object item) {
        // Null is kept, unlike Guava's of.
        return new d0_2(new Object[]{item});
    }

    public static H_2 l() {
        return new H_2(4);
    }
}
