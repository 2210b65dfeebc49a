// Stand-in for media3's PsExtractor (androidx.media3.extractor.ts): only created and named here.
package Z1;

public final class B_2 implements androidx.media3.extractor.Extractor {
}
