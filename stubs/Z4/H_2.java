// Stand-in for Guava's ImmutableList.Builder (com.google.common.collect).
package Z4;

import java.util.ArrayList;

public final class H_2 {
    private final ArrayList V;

    public H_2(int expectedSize) {
        this.V = new ArrayList(expectedSize);
    }

    public H_2 a(Object item) {
        // Null is kept; Guava's builder throws.
        V.add(item);
        return this;
    }

    public d0_2 f() {
        return new d0_2(V.toArray());
    }
}
