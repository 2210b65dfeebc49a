// Stand-in for media3's ParserException (androidx.media3.common).
package O0;

import java.io.IOException;

public class G_2 extends IOException {
    public G_2(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Sets no contentIsMalformed flag or dataType, unlike media3.
     */
    public static G_2 b(String message, Throwable cause) {
        return new G_2(message, cause);
    }
}
