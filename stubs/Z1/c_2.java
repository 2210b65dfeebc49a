// Stand-in for media3's Ac4Extractor (androidx.media3.extractor.ts): only created and named here.
package Z1;

public final class c_2 implements androidx.media3.extractor.Extractor {
}
