package com.veldavan.face.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.ArrayList;

public abstract class FaceBaseActivity extends Activity {

    public boolean ocrMode = false;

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

    public abstract void onFramesReceived(ArrayList list);

    public boolean canCapture() {
        return !isFinishing() && !isDestroyed();
    }
}
