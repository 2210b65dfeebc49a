// Stand-in for Guava's ImmutableListMultimap (com.google.common.collect): key to immutable list of values.
package Z4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class M_2 {
    public final i0_2 Y;

    public M_2(Map lists) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object entry : lists.entrySet()) {
            // Empty value lists stay as keys; Guava's multimap drops them.
            map.put(((Map.Entry) entry).getKey(), K_2.m((Iterable) ((Map.Entry) entry).getValue()));
        }
        this.Y = new i0_2(map);
    }

    public K_2 e(Object key) {
        K_2 values = (K_2) Y.get(key);
        return values == null ? K_2.W : values;
    }
}
