// Stand-in for an obfuscated Kotlin/collection helper (package B): f() takes the next item that has no handler here.
package B;

import java.util.Iterator;

public final class h_2 {
    public static RuntimeException f(Iterator iterator) {
        return new IllegalStateException("no animation for " + iterator.next());
    }
}
