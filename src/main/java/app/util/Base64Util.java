/*
 * Encodes bytes as standard Base64 text, with padding and no line breaks.
 */
package app.util;

import java.util.Base64;

public final class Base64Util {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
