// Stand-in for media3's WavExtractor (androidx.media3.extractor.wav): only created and named here.
package a2;

public final class d_2 implements androidx.media3.extractor.Extractor {
}
