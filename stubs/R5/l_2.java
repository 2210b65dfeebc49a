// Stand-in for merged R8/Kotlin helpers: null check, Flutter pigeon connection error, video encoder state name.
package R5;

import java.util.Objects;

public final class l_2 {
    public static void r(Object value) {
        Objects.requireNonNull(value);
    }

    public static W5.l_2 s(String code, String message, String details) {
        return new W5.l_2(code, message, details);
    }

    public static String v(int state) {
        switch (state) {
            case 1:
                return "NOT_INITIALIZED";
            case 2:
                return "INITIALIZING";
            case 3:
                return "PENDING_RELEASE";
            case 4:
                return "READY";
            case 5:
                return "RELEASED";
            default:
                return "null";
        }
    }
}
