package com.veldavan.face.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

public class FaceLoadingActivity extends Activity {

    // Gets the outcome of the loading call (CallbackDispatcher): arg1 = 1 marks a failure.
    public final Handler resultHandler = new Handler(Looper.getMainLooper(), msg -> {
        setResult(msg.arg1 == 1 ? RESULT_CANCELED : RESULT_OK);
        finish();
        return true;
    });

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(new ProgressBar(this));
    }
}
