// Stand-in for an obfuscated Kotlin/collection helper (package b4): g() takes the item at an index that has no handler here.
package b4;

import java.util.List;

public final class a_2 {
    public static RuntimeException g(int index, List items) {
        return new IllegalStateException("no animation for " + items.get(index));
    }
}
