// Stand-in for Guava's Lists (com.google.common.collect): transform as a live view of the list.
package Z4;

import java.util.AbstractList;
import java.util.List;

public final class t_2 {
    public static List u(List from, Y4.d_2 function) {
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return function.apply(from.get(index));
            }

            @Override
            public int size() {
                return from.size();
            }
        };
    }
}
