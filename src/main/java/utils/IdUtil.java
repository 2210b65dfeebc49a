package utils;

import java.util.UUID;

public class IdUtil {
    /** A new random session id. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
