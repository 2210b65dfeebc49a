// Stand-in for media3's Extractor (androidx.media3.extractor): only used as a type here.
package androidx.media3.extractor;

public interface Extractor {
}
