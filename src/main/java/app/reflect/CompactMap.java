/*
 * A String-to-String HashMap that adds only a constructor taking the initial capacity.
 */
package app.reflect;

import java.util.HashMap;

public final class CompactMap extends HashMap<String, String> {
    public CompactMap(int initialCapacity) {
        super(initialCapacity);
    }
}
