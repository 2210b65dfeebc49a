package com.veldavan.face.ocr.verify;

import com.veldavan.face.verify.IOcrResultCallback;

public final class DTFOcrFacade {
    // Listener of the running OCR session; OCRActivity initialises it on start.
    public static IOcrResultCallback ocrListener;
}
