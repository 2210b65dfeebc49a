package app.task;

import com.veldavan.face.nfc.ui.NfcReadActivity;

/** One wait for a document on the NFC read screen. */
public final class NfcReadSession {
    public final NfcReadActivity activity;

    public NfcReadSession(NfcReadActivity activity) {
        this.activity = activity;
    }
}
