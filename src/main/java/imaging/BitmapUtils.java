package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;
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

    // An NV21 frame (luma plane, then V and U interleaved at half resolution) as an ARGB bitmap.
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        int[] colors = new int[width * height];
        for (int index = 0; index < colors.length; index++) {
            int uv = colors.length + (index / width >> 1) * width + (index % width & ~1);
            int y = data[index] & 0xff, v = (data[uv] & 0xff) - 128, u = (data[uv + 1] & 0xff) - 128;
            colors[index] = Color.rgb(channel(y + 1.402f * v), channel(y - 0.344f * u - 0.714f * v), channel(y + 1.772f * u));
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
