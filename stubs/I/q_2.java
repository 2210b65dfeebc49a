// Stand-in for media3's BitmapUtil (androidx.media3.datasource): decodes image bytes with BitmapFactory.
package I;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class q_2 {
    public static Bitmap e(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw O0.G_2.b("Could not decode image data", new IllegalStateException());
        }
        return bitmap;
    }
}
