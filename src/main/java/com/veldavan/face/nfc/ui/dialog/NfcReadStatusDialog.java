/*
 * Builds a vertical layout of a message and a retry button in code. showStatus records the status,
 * sets the text, shows the button only for status 4 and displays the dialog.
 */
package com.veldavan.face.nfc.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the state of an NFC read; status 4 (failed) offers a retry. */
public class NfcReadStatusDialog extends Dialog {
    public int status;
    public final TextView messageView;
    public final Button retryButton;

    public NfcReadStatusDialog(Context context, View.OnClickListener onRetry) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        retryButton = new Button(context);
        retryButton.setText(android.R.string.ok);
        // The dialog is dismissed before the caller's onRetry runs, so a retry that calls
        // showStatus again shows it anew.
        retryButton.setOnClickListener(view -> {
            dismiss();
            onRetry.onClick(view);
        });
        layout.addView(messageView);
        layout.addView(retryButton);
        setContentView(layout);
    }

    public void showStatus(int status, String message) {
        this.status = status;
        messageView.setText(message);
        // Example: showStatus(4, msg) makes the button visible, and any other status hides it.
        retryButton.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        show();
    }
}
