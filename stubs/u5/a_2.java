// Stand-in for the record plugin's encoder: writes raw PCM to the output file, or streams it through the recorder's handler.
package u5;

import java.io.FileOutputStream;
import java.io.IOException;

public final class a_2 {
    private final String V;
    private final W5.f0_2 W;
    private FileOutputStream X;

    public a_2(String path, W5.f0_2 recorder) {
        this.V = path;
        this.W = recorder;
    }

    public void b() throws IOException {
        if (V != null) {
            X = new FileOutputStream(V);
        }
    }

    public void encode(byte[] chunk) throws IOException {
        if (X != null) {
            X.write(chunk);
        } else {
            ((x5.a_2) W.a).a(chunk);
        }
    }

    public void c() throws IOException {
        if (X != null) {
            X.close();
        }
    }
}
