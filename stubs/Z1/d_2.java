// Stand-in for media3's AdtsExtractor (androidx.media3.extractor.ts): only created and named here.
package Z1;

public final class d_2 implements androidx.media3.extractor.Extractor {
}
