/*
 * Builds a plain screen holding a hidden text view and a status dialog, and reads the read limit
 * and wait timeout from the launching intent. onResume posts a TaskRunner for this screen and then
 * starts a wait. Each wait raises the shared CommonUtils.nfcReadCount and arms one timeout on the
 * main-thread handler. onPause removes that pending timeout.
 */
package com.veldavan.face.nfc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.task.NfcReadCallback;
import app.task.NfcReadSession;
import app.task.TaskRunner;

import callback.CallbackTask;

import com.veldavan.face.nfc.ui.dialog.NfcReadStatusDialog;

import util.CommonUtils;

/** The NFC read screen: waits for a document, shows the NFC-off hint and the timeout dialog. */
public class NfcReadActivity extends Activity {
    public long waitStartTime;
    public int nfcReadLimit;
    public long waitTimeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask;
    private NfcReadStatusDialog statusDialog;
    private View nfcDisabledView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent lacks an extra, the defaults apply: 3 reads and a 30000 ms wait.
        nfcReadLimit = getIntent().getIntExtra("nfcReadLimit", 3);
        waitTimeout = getIntent().getLongExtra("waitTimeout", 30000L);
        FrameLayout root = new FrameLayout(this);
        TextView disabled = new TextView(this);
        disabled.setText("NFC");
        // Starts hidden; callers reach it through getNfcDisabledView to show it.
        disabled.setVisibility(View.GONE);
        nfcDisabledView = disabled;
        root.addView(disabled);
        setContentView(root);
        statusDialog = new NfcReadStatusDialog(this, new NfcReadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new TaskRunner(this, 1));
        resumeReading();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(timeoutTask);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        statusDialog.dismiss();
        super.onDestroy();
    }

    /** Starts a new wait: counts the attempt and arms the timeout. */
    public void resumeReading() {
        CommonUtils.nfcReadCount++;
        waitStartTime = System.currentTimeMillis();
        // Drops the previous timeout first, so repeated calls keep only the newest one pending.
        handler.removeCallbacks(timeoutTask);
        timeoutTask = new TaskRunner(new CallbackTask(new NfcReadSession(this)), 0);
        // Example: with the default 30000 ms, the timeout runs 30 s after this call unless onPause
        // or a later resumeReading removes it first.
        handler.postDelayed(timeoutTask, waitTimeout);
    }

    public NfcReadStatusDialog getStatusDialog() {
        return statusDialog;
    }

    public View getNfcDisabledView() {
        return nfcDisabledView;
    }
}
