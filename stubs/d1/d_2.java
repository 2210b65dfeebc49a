// Stand-in for media3's ImageDecoderException (androidx.media3.exoplayer.image).
package d1;

/**
 * Extends Exception directly, unlike media3's, which extends DecoderException.
 */
public class d_2 extends Exception {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }

    public d_2(Throwable cause) {
        super(cause);
    }
}
