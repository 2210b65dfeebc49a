// Stand-in for Guava's ImmutableCollection (com.google.common.collect): unmodifiable, j_3 is its iterator.
package Z4;

import java.util.AbstractList;
import java.util.Iterator;

public abstract class I_2 extends AbstractList {
    public Iterator j_3() {
        return iterator();
    }
}
