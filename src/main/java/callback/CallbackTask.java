package callback;

/** Carries the object a deferred callback works on (an NFC read session for its timeout). */
public final class CallbackTask {
    public final Object target;

    public CallbackTask(Object target) {
        this.target = target;
    }
}
