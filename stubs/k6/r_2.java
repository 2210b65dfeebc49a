// Stand-in for Kotlin's mapOf (kotlin.collections.MapsKt): an insertion-ordered map of the pairs.
package k6;

import java.util.LinkedHashMap;
import java.util.Map;

import j6.d_2;

public final class r_2 {
    public static Map p(d_2... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (d_2 pair : pairs) {
            map.put(pair.V, pair.W);
        }
        return map;
    }
}
