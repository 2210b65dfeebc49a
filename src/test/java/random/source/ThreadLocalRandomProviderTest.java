/*
 * Checks by identity that getRandom returns the calling thread's ThreadLocalRandom.current()
 * instance.
 */
package random.source;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class ThreadLocalRandomProviderTest {
    @Test
    public void givesCallingThreadsRandom() {
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().getRandom());
    }
}
