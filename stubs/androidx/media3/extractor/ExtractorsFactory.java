// Stand-in for media3's ExtractorsFactory (androidx.media3.extractor).
package androidx.media3.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
