package com.veldavan.face.api;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** Events of the OCR screen handed to its content. */
public interface IDTBaseOCRUICallBack {
    void onVerifyBegin();

    void onPhotoTakenCompleted(Bitmap bitmap, RectF rect, String source);

    void onBackPressed();
}
