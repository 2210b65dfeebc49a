package com.veldavan.face.ocr.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.verify.VerifyManager;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.api.UIListenerResultCallback;
import com.veldavan.face.ocr.ui.OCRActivity;
import com.veldavan.face.verify.IOcrResultCallback;

public final class DTFOcrFacade {
    // Listener of the running OCR session; OCRActivity initialises it on start.
    public static IOcrResultCallback ocrListener;

    // The SDK's start: keeps the caller's context and listeners, then opens the OCR screen.
    public static void start(Context context, IDTUIListener uiListener, IOcrResultCallback ocrResultCallback) {
        VerifyManager manager = VerifyManager.getInstance();
        manager.setContext(context);
        manager.uiListener = uiListener;
        manager.resultCallback = new UIListenerResultCallback();
        ocrListener = ocrResultCallback;
        Intent intent = new Intent(context, OCRActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
