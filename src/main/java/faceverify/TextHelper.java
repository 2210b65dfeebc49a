/*
 * Starts a StringBuilder holding text, for callers to append to.
 */
package faceverify;

public final class TextHelper {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
