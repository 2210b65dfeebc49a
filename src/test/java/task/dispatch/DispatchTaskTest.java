/*
 * Checks DispatchTask against a WishVerifier: once step 0 sets paused, another run at index 0 adds
 * nothing, and two runs at index 1 add "b" just once.
 */
package task.dispatch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import wishverify.WishVerifier;

public class DispatchTaskTest {
    @Test
    public void proceedStopsWhilePausedAndResumeGoesOn() {
        List<String> ran = new ArrayList<>();
        // A one-slot array lets step 0's lambda reach the verifier that is built around it.
        WishVerifier[] verifier = new WishVerifier[1];
        verifier[0] = new WishVerifier(Arrays.asList(() -> { ran.add("a"); verifier[0].paused = true; }, () -> ran.add("b")));
        new DispatchTask(verifier[0], 0).run();
        new DispatchTask(verifier[0], 0).run();
        assertEquals(Arrays.asList("a"), ran);
        new DispatchTask(verifier[0], 1).run();
        new DispatchTask(verifier[0], 1).run();
        assertEquals(Arrays.asList("a", "b"), ran);
    }
}
