package checks;

public final class NullChecks {
    // Throws when a value a platform call returned is null; expression names that call.
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
