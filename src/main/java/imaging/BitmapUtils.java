package imaging;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

public final class BitmapUtils {

    // Crops rect (rounded, kept inside the bitmap) out of bitmap.
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        Rect r = new Rect();
        rect.round(r);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}
