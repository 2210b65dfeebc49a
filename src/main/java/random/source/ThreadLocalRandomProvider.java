/*
 * Supplies the current thread's ThreadLocalRandom as the Random this PlatformRandom subclass hands
 * out, checked non-null before it is returned.
 */
package random.source;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import checks.NullChecks;
import random.PlatformRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNullValue(current, "current(...)");
        return current;
    }
}
