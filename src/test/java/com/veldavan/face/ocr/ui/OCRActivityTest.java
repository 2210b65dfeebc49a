/*
 * Covers OCRActivity's content-fragment choice, photo flow and teardown. Activities are built
 * either directly or through the start helper, which calls DTFOcrFacade.start and builds the
 * activity from the intent it launched, so the facade's listener and OCR callback are in place.
 * OcrSessionManager holds the chosen fragment class and session fields as singleton and static
 * state. The activity reads that state on create and clears it on destroy.
 */
package com.veldavan.face.ocr.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.hardware.Camera;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;

import com.dingyun.zhenai.R;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.verify.IOcrResultCallback;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import session.OcrSessionManager;

@RunWith(RobolectricTestRunner.class)
public class OCRActivityTest {
    /**
     * Counts verify-begin and photo callbacks. Photos are passed on to the default handling, so
     * p.photo is still set.
     */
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

    // The SDK's start: OCRActivity opens from the intent it starts.
    static ActivityController<OCRActivity> start(IDTUIListener listener, IOcrResultCallback ocrCallback) {
        Application app = RuntimeEnvironment.getApplication();
        DTFOcrFacade.start(app, listener, ocrCallback);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OCRActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OCRActivity.class, intent).setup();
    }

    @Test
    public void configuredContentAndSessionReset() {
        List<String> records = RecordService.getInstance().records;
        OcrSessionManager s = OcrSessionManager.getInstance();
        // A class that is not a Fragment is expected to be ignored, and the default content
        // fragment is used instead.
        s.contentFragmentClass = String.class;
        ActivityController<OCRActivity> c = Robolectric.buildActivity(OCRActivity.class).setup();
        assertEquals(OCRContentFragment.class, c.get().getFragmentManager().findFragmentById(R.id.ocr_content_container).getClass());

        // A Fragment that is not an OCRContentFragment is expected to report Z7001 on the main
        // thread, log the class name, leave the verify callback null and finish the activity.
        s.contentFragmentClass = Fragment.class;
        List<String> results = new ArrayList<>();
        OCRActivity bad = start((code, message) -> results.add(code + (Looper.myLooper() == Looper.getMainLooper())), () -> {}).get();
        assertNull(bad.verifyState.callback);
        assertTrue(records.contains("4 invalidOCRContentFragment errMsg,android.app.Fragment"));
        assertEquals(List.of("Z7001true"), results);
        assertTrue(bad.isFinishing());
        s.contentFragmentClass = PreferenceFragment.class; // abstract: it cannot be made
        assertTrue(start((code, message) -> results.add(code), () -> {}).get().isFinishing());
        assertEquals(List.of("Z7001true", "Z7001"), results);

        // Destroy is expected to clear the fragment class, the UI config, the pending data and the
        // session flag.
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
        OcrSessionManager.getInstance().contentFragmentClass = Probe.class;
        // The init callback and onVerifyBegin are each expected once on start.
        ActivityController<OCRActivity> c = start((code, message) -> {}, () -> inits[0]++);
        OCRActivity a = c.get();
        Probe p = (Probe) a.contentFragment;
        assertEquals(1, inits[0]);
        assertEquals(1, p.begins);

        // NV21 preview frames of the camera's 640x480: a grey one, then a brighter one with a marked pixel.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // 640 × 480 × 3 / 2 = 460800 bytes: a 307200-byte luma plane, then chroma at 128. 128 is
        // neutral chroma, so every pixel decodes to grey.
        Arrays.fill(nv21, (byte) 128);
        shadowOf(a.camera).invokePreviewCallback(nv21);
        Arrays.fill(nv21, 0, 640 * 480, (byte) 200);
        // Row 5, column 10 of the luma plane is at 5 × 640 + 10 = 3210.
        nv21[5 * 640 + 10] = (byte) 250;
        shadowOf(a.camera).invokePreviewCallback(nv21);
        ((ViewGroup) p.getView()).getChildAt(1).performClick();
        // Tapping the shutter only arms the capture. Two focus events yield just one photo.
        assertTrue(a.waitingForFocus);
        a.onWindowFocusChanged(true);
        a.onWindowFocusChanged(true);
        assertEquals(1, p.photos);
        Bitmap frame = p.photo;
        assertEquals(640, a.verifyState.photo.getWidth());
        assertEquals(Color.rgb(250, 250, 250), a.verifyState.photo.getPixel(10, 5));
        // Cropping the last frame to (10,5)-(30,25) gives 20 × 20. Its origin is the marked pixel,
        // and the pixel beside it is the 200 background.
        p.ocrCallback.takePhoto(new RectF(10, 5, 30, 25));
        a.onWindowFocusChanged(true);
        assertEquals(20, a.verifyState.photo.getWidth());
        assertEquals(20, a.verifyState.photo.getHeight());
        assertEquals(Color.rgb(250, 250, 250), a.verifyState.photo.getPixel(0, 0));
        assertEquals(Color.rgb(200, 200, 200), a.verifyState.photo.getPixel(1, 0));

        // A 12 × 9 PNG served through a provider registered under the "ocr.test" authority, so the
        // picker result can be opened as a content URI.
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
        // 188 is the request code the gallery pick uses.
        assertEquals(188, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://ocr.test/p.png")));
        // The picked image is decoded at its full 12 × 9 and handed to the fragment.
        Bitmap picked = a.verifyState.photo;
        assertSame(picked, p.photo);
        assertEquals(12, picked.getWidth());
        assertEquals(9, picked.getHeight());

        // A "scan" source is rejected: the stored photo stays the picked one and an error is
        // logged. The fragment still receives it, which makes four photos: focus, crop, pick and
        // scan.
        a.onPhotoTaken(frame, null, "scan");
        assertSame(picked, a.verifyState.photo);
        assertEquals(4, p.photos);
        assertTrue(RecordService.getInstance().records.contains("4 ocrSourceError source,scan"));

        a.onBackPressed();
        assertTrue(a.isFinishing());
        Camera camera = a.camera;
        // Pausing is expected to release the camera.
        c.pause();
        assertTrue(shadowOf(camera).isReleased());
        DTFOcrFacade.ocrListener = null;
        c.destroy();
    }
}
