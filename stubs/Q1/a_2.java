// Stand-in for a media3 text value (androidx.media3.extractor.text) with two fields b and c read by functions.
package Q1;

public final class a_2 {
    public final Object b;
    public final Object c;

    public a_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
