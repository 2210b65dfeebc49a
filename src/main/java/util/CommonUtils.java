/*
 * Holds an NFC read counter and Base64-encodes bytes, or text through its UTF-8 bytes; "hi" gives
 * "aGk=".
 */
package util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class CommonUtils {
    /** NFC read attempts started in this process. */
    public static int nfcReadCount;

    public static String encodeBytes(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static String encodeText(String text) {
        return encodeBytes(text.getBytes(StandardCharsets.UTF_8));
    }
}
