package com.veldavan.face.verify;

/** Listener of an OCR session; init runs when the OCR screen opens. */
public interface IOcrResultCallback {
    void init();
}
