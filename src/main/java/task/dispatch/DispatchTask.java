/*
 * Packages a WishVerifier and an int selector as a Runnable, so whatever runs it later calls
 * either proceed() on the verifier or the static resume with it.
 */
package task.dispatch;

import wishverify.WishVerifier;

public final class DispatchTask
implements Runnable {
    // 0 runs proceed() on the target, any other value runs resume(target)
    public final int kind;
    public final WishVerifier target;

    /**
     * Both arguments are stored as given, and kind is not range-checked.
     */
    public DispatchTask(WishVerifier verifier, int kind) {
        this.kind = kind;
        this.target = verifier;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.target.proceed();
                return;
            }
            default: {
                WishVerifier.resume(this.target);
                return;
            }
        }
    }
}
