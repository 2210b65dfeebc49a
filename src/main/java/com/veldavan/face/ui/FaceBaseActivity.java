package com.veldavan.face.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.WindowManager;

import imaging.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;

public abstract class FaceBaseActivity extends Activity {

    public boolean ocrMode = false;
    public Camera camera;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!ocrMode) {
            // Face capture lights the face with a full-bright screen; document capture does not.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = 1f;
            getWindow().setAttributes(params);
        }
    }

    // The camera is open while the screen is shown; each preview frame is handed on as a bitmap.
    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback((data, c) -> onFramesReceived(
                new ArrayList<>(Collections.singletonList(BitmapUtils.nv21ToBitmap(data, size.width, size.height)))));
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
        super.onPause();
    }

    public abstract void onFramesReceived(ArrayList list);

    public boolean canCapture() {
        return !isFinishing() && !isDestroyed();
    }
}
