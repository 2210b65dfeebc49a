// Stand-in for media3's SubtitleParser.Factory (androidx.media3.extractor.text): only used as a type.
package I4;

public interface g_2 {
}
