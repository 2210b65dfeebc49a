// Stand-in for media3's SubtitleParser.Factory constants (androidx.media3.extractor.text): l0 is UNSUPPORTED.
package Q1;

public final class j_2 {
    public static final I4.g_2 l0 = new I4.g_2() {
    };
}
