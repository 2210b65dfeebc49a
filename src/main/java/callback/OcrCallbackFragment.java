package callback;

import android.app.Fragment;
import android.graphics.RectF;

import com.veldavan.face.api.IDTBaseOCRUICallBack;

// Base of every content fragment of the OCR screen: gets the screen's events and a way back to it.
public abstract class OcrCallbackFragment extends Fragment implements IDTBaseOCRUICallBack {

    public interface OCRCallback {
        // Takes the photo from the camera; rect is the part of the frame to keep (null: all of it).
        void takePhoto(RectF rect);
    }

    public OCRCallback ocrCallback;

    public void setOCRCallback(OCRCallback callback) {
        this.ocrCallback = callback;
    }
}
