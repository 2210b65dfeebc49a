package app.task;

import android.view.View;

import com.veldavan.face.nfc.ui.NfcReadActivity;

/** The status dialog's retry: resumes reading on the main thread. */
public final class NfcReadCallback implements View.OnClickListener {
    public final NfcReadActivity activity;

    public NfcReadCallback(NfcReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.runOnUiThread(new TaskRunner(this, 2));
    }
}
