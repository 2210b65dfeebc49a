// Stand-in for media3's Ac3Extractor (androidx.media3.extractor.ts): only created and named here.
package Z1;

public final class a_2 implements androidx.media3.extractor.Extractor {
}
