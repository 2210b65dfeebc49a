// Stand-in for Guava's RegularImmutableMap (com.google.common.collect): insertion-ordered, keySet as an immutable list of keys.
package Z4;

import java.util.LinkedHashMap;

public final class i0_2 {
    public final LinkedHashMap V;

    public i0_2(LinkedHashMap map) {
        this.V = map;
    }

    // Built from n alternating keys and values; the builder argument is unused here.
    public static i0_2 b(int n, Object[] keysAndValues, Object builder) {
        LinkedHashMap map = new LinkedHashMap();
        for (int index = 0; index < n; index++) {
            map.put(keysAndValues[2 * index], keysAndValues[2 * index + 1]);
        }
        return new i0_2(map);
    }

    public K_2 keySet() {
        return K_2.m(V.keySet());
    }

    public Object get(Object key) {
        return V.get(key);
    }
}
