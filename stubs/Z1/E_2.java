// Stand-in for media3's TsExtractor (androidx.media3.extractor.ts): keeps what it is built with.
package Z1;

public final class E_2 implements androidx.media3.extractor.Extractor {
    public final int a; // mode
    public final int b; // flags
    public final I4.g_2 c;
    public final R0.w_2 d;
    public final f_2 e;

    public E_2(int mode, int flags, I4.g_2 subtitleParserFactory, R0.w_2 timestampAdjuster, f_2 payloadReaderFactory) {
        this.a = mode;
        this.b = flags;
        this.c = subtitleParserFactory;
        this.d = timestampAdjuster;
        this.e = payloadReaderFactory;
    }
}
