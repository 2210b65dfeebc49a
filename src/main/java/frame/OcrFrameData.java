package frame;

import android.graphics.Bitmap;

public final class OcrFrameData {
    public Bitmap frameBitmap;
    public Object cachedFrame;
    // Time of the last frame, -1 before any frame.
    public long frameTime;
}
