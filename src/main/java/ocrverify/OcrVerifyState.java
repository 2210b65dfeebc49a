package ocrverify;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import app.verify.VerifyManager;

import callback.OcrCallbackFragment;

import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.ocr.ui.OCRActivity;

import frame.OcrFrameData;

import java.util.ArrayList;

// State of one OCR screen: its content callback, the last camera frame and the photo taken.
public final class OcrVerifyState {
    public IDTBaseOCRUICallBack callback;
    public OCRActivity activity;
    public Object frameData;
    public Bitmap photo;
    public RectF cropRect;
    public final long startTime = System.currentTimeMillis();
    // Message 0 runs a capture on the main thread; the screen drops it when destroyed.
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        capture();
        return true;
    });

    // Handed to the content fragment: a photo asked for without window focus waits for it.
    public final OcrCallbackFragment.OCRCallback ocrCallback = rect -> {
        cropRect = rect;
        if (activity.hasWindowFocus()) {
            handler.sendEmptyMessage(0);
        } else {
            activity.waitingForFocus = true;
        }
    };

    // Keeps the newest of the frames the camera delivers.
    public final void handleFrames(ArrayList list) {
        if (list.isEmpty()) {
            return;
        }
        OcrFrameData data = (OcrFrameData) frameData;
        Object last = list.get(list.size() - 1);
        data.cachedFrame = last;
        data.frameBitmap = (Bitmap) last;
        data.frameTime = System.currentTimeMillis();
    }

    // Takes the photo from the last frame; without a frame there is nothing to take.
    public final void capture() {
        OcrFrameData data = (OcrFrameData) frameData;
        if (data.frameTime < 0) {
            return;
        }
        Bitmap frame = data.frameBitmap;
        RectF rect = cropRect != null ? cropRect : new RectF(0, 0, frame.getWidth(), frame.getHeight());
        activity.onPhotoTaken(frame, rect, "camera");
    }

    public final void showError(String errorCode) {
        VerifyManager.getInstance().sendErrorCode(errorCode, null);
        activity.finish();
    }
}
