/*
 * Drives NfcReadActivity on the main looper's fake clock to check its wait timeout, retry limit
 * and NFC-disabled view. The idle helper advances the paused looper by a given time so that
 * delayed posts fire in a fixed order. CommonUtils.nfcReadCount and the RecordService records are
 * static, so each test sets them before building an activity.
 */
package com.veldavan.face.nfc.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;

import com.dingyun.zhenai.R;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.nfc.ui.dialog.NfcReadStatusDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class NfcReadActivityTest {
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void timeoutShowsTextThenOutOfLimitAfterRetry() {
        // The read count starts at 2, and a retry is expected to raise it to 4.
        CommonUtils.nfcReadCount = 2;
        RecordService.getInstance().records.clear();
        NfcReadActivity activity = Robolectric.buildActivity(NfcReadActivity.class).setup().get();
        NfcReadStatusDialog dialog = activity.getStatusDialog();
        // With no intent extras the timeout is expected at 30 s: hidden after 29 s, shown after
        // one second more.
        idle(29000);
        assertFalse(dialog.isShowing());
        idle(1000);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.readDialogTimeOut), dialog.messageView.getText().toString());
        // The log line begins with the current read count.
        assertTrue(RecordService.getInstance().records.get(0).startsWith("2 WaitTimeOut cost,"));
        // Retry hides the dialog and raises the count. The next 30 s wait is expected to end with
        // the out-of-limit message and exactly one more record.
        dialog.retryButton.performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(4, CommonUtils.nfcReadCount);
        idle(30000);
        assertEquals(activity.getString(R.string.readDialogOutOfLimit), dialog.messageView.getText().toString());
        assertEquals(2, RecordService.getInstance().records.size());
    }

    @Test
    public void disabledViewShowsWhenNfcOffOrAbsent() {
        CommonUtils.nfcReadCount = 0;
        // A read limit of 0 and a 1 s timeout, so the first timeout is expected to show the
        // out-of-limit message directly.
        Intent intent = new Intent().putExtra("nfcReadLimit", 0).putExtra("waitTimeout", 1000L);
        ActivityController<NfcReadActivity> on = Robolectric.buildActivity(NfcReadActivity.class, intent).create();
        // The NFC feature and adapter are set between create and start, so they are in place when
        // the activity resumes.
        shadowOf(on.get().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(on.get()));
        adapter.setEnabled(true);
        on.start().resume();
        idle(1000);
        assertEquals(View.GONE, on.get().getNfcDisabledView().getVisibility());
        assertEquals(on.get().getString(R.string.readDialogOutOfLimit), on.get().getStatusDialog().messageView.getText().toString());
        // With the adapter disabled, a new activity is expected to show the disabled view. With no
        // NFC hardware at all, the same view is expected.
        adapter.setEnabled(false);
        NfcReadActivity off = Robolectric.buildActivity(NfcReadActivity.class).setup().get();
        idle(0);
        assertEquals(View.VISIBLE, off.getNfcDisabledView().getVisibility());
        ShadowNfcAdapter.setNfcHardwareExists(false);
        NfcReadActivity absent = Robolectric.buildActivity(NfcReadActivity.class).setup().get();
        idle(0);
        assertEquals(View.VISIBLE, absent.getNfcDisabledView().getVisibility());
    }
}
