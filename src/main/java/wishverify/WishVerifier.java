package wishverify;

import java.util.List;

/**
 * Runs the steps of a willingness check one at a time. A step may set paused to wait (for the
 * user's answer); resume clears it and goes on with the next step.
 */
public final class WishVerifier {
    public final List<Runnable> steps;
    public int next = 0;
    public boolean paused = false;

    public WishVerifier(List<Runnable> steps) {
        this.steps = steps;
    }

    public void proceed() {
        if (this.paused || this.next >= this.steps.size()) {
            return;
        }
        this.steps.get(this.next++).run();
    }

    public static void resume(WishVerifier verifier) {
        verifier.paused = false;
        verifier.proceed();
    }
}
