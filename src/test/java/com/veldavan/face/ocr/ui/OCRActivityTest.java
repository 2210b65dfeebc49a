package com.veldavan.face.ocr.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;
import com.veldavan.face.ocr.verify.DTFOcrFacade;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import session.OcrSessionManager;

@RunWith(RobolectricTestRunner.class)
public class OCRActivityTest {
    public static class Probe extends OCRContentFragment {
        int begins, photos;

        @Override
        public void onVerifyBegin() {
            begins++;
        }

        @Override
        public void onPhotoTakenCompleted(Bitmap bitmap, RectF rect, String source) {
            photos++;
            super.onPhotoTakenCompleted(bitmap, rect, source);
        }
    }

    @Test
    public void configuredContentAndSessionReset() {
        List<String> records = RecordService.getInstance().records;
        OcrSessionManager s = OcrSessionManager.getInstance();
        s.contentFragmentClass = String.class;
        ActivityController<OCRActivity> c = Robolectric.buildActivity(OCRActivity.class).setup();
        assertEquals(OCRContentFragment.class, c.get().getFragmentManager().findFragmentById(2131296411).getClass());

        s.contentFragmentClass = Fragment.class;
        OCRActivity bad = Robolectric.buildActivity(OCRActivity.class).setup().get();
        assertNull(bad.verifyState.callback);
        assertTrue(records.contains("4 invalidOCRContentFragment errMsg,android.app.Fragment"));
        assertTrue(records.contains("2 sendErrorCode errCode,Z7001"));
        assertTrue(bad.isFinishing());

        s.uiConfig = "ui";
        OcrSessionManager.pendingData = "data";
        OcrSessionManager.sessionActive = true;
        c.destroy();
        assertNull(s.contentFragmentClass);
        assertNull(s.uiConfig);
        assertNull(OcrSessionManager.pendingData);
        assertFalse(OcrSessionManager.sessionActive);
    }

    @Test
    public void photosBackAndFocus() throws Exception {
        int[] inits = {0};
        DTFOcrFacade.ocrListener = () -> inits[0]++;
        OcrSessionManager.getInstance().contentFragmentClass = Probe.class;
        ActivityController<OCRActivity> c = Robolectric.buildActivity(OCRActivity.class).setup();
        OCRActivity a = c.get();
        Probe p = (Probe) a.contentFragment;
        assertEquals(1, inits[0]);
        assertEquals(1, p.begins);

        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        a.onFramesReceived(new ArrayList<>(List.of(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), frame)));
        p.ocrCallback.takePhoto(new RectF(10, 5, 30, 25));
        assertTrue(a.waitingForFocus);
        a.onWindowFocusChanged(true);
        a.onWindowFocusChanged(true);
        assertEquals(1, p.photos);
        assertSame(frame, p.photo);
        assertEquals(20, a.verifyState.photo.getWidth());
        assertEquals(20, a.verifyState.photo.getHeight());

        File png = File.createTempFile("ocr", ".png");
        ImageIO.write(new BufferedImage(12, 9, BufferedImage.TYPE_INT_ARGB), "png", png);
        ContentProvider provider = new ContentProvider() {
            public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException {
                return ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
            }
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "ocr.test";
        provider.attachInfo(a, info);
        ShadowContentResolver.registerProviderInternal("ocr.test", provider);
        ((ViewGroup) p.getView()).getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://ocr.test/p.png")));
        Bitmap picked = a.verifyState.photo;
        assertSame(picked, p.photo);
        assertEquals(12, picked.getWidth());
        assertEquals(9, picked.getHeight());

        a.onPhotoTaken(frame, null, "scan");
        assertSame(picked, a.verifyState.photo);
        assertEquals(3, p.photos);
        assertTrue(RecordService.getInstance().records.contains("4 ocrSourceError source,scan"));

        a.onBackPressed();
        assertTrue(a.isFinishing());
        DTFOcrFacade.ocrListener = null;
        c.destroy();
    }
}
