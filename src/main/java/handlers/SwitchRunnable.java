package handlers;

import app.verify.VerifyManager;

/** Runs one deferred call, chosen by kind; kind 3 delivers an error code through VerifyManager. */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final String first;
    public final String second;
    public final int kind;

    public SwitchRunnable(Object target, String first, String second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((VerifyManager) target).sendErrorCode(first, second);
        }
    }
}
