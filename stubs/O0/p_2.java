// Stand-in for media3's Format (androidx.media3.common): only used as a type.
package O0;

public final class p_2 {
}
