// Stand-in for CameraX's SafeCloseImageReaderProxy: a() closes the reader once.
package B;

public final class A0_2 {
    private final AutoCloseable V;
    public boolean W; // closed

    public A0_2(AutoCloseable reader) {
        this.V = reader;
    }

    public void a() {
        if (W) {
            return;
        }
        W = true;
        try {
            V.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
