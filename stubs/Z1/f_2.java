// Stand-in for media3's DefaultTsPayloadReaderFactory (androidx.media3.extractor.ts): keeps its flags and closed-caption formats.
package Z1;

import java.util.List;

public final class f_2 {
    public final int a;
    public final List b;

    public f_2(int flags, List closedCaptionFormats) {
        this.a = flags;
        this.b = closedCaptionFormats;
    }
}
