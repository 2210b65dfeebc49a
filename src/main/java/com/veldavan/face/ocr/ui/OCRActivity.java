/*
 * Runs the OCR capture screen and routes its events through one OcrVerifyState instance. onCreate
 * resets the frame data, picks a content fragment class from the OcrSessionManager singleton
 * (falling back to OCRContentFragment), attaches or creates that fragment, and registers it as the
 * state's callback. Camera frames, picked photos, back presses and focus changes all flow into
 * that state. Photo and back events do nothing until a callback exists. onDestroy clears the
 * session settings so the next launch does not reuse this session's fragment class or UI config.
 */
package com.veldavan.face.ocr.ui;

import session.OcrSessionManager;

import callback.OcrCallbackFragment;

import frame.OcrFrameData;

import imaging.BitmapUtils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.dingyun.zhenai.R;
import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.ui.FaceBaseActivity;
import com.veldavan.face.verify.IOcrResultCallback;

import java.io.FileDescriptor;
import java.util.ArrayList;

import ocrverify.OcrVerifyState;

import app.verify.VerifyManager;

public class OCRActivity extends FaceBaseActivity {

    /**
     * Shared by every handler here; it holds the activity, frame data, fragment callback, chosen
     * photo, handler and start time.
     */
    public final OcrVerifyState verifyState = new OcrVerifyState();
    /**
     * Once set, the next gain of window focus may trigger a capture, and then the flag is cleared.
     */
    public boolean waitingForFocus = false;
    /**
     * Keeps the first OcrCallbackFragment wired in onCreate; a later one does not replace it.
     */
    public Fragment contentFragment;

    @Override
    public final void onFramesReceived(ArrayList list) {
        verifyState.handleFrames(list);
    }

    /**
     * 拍照完成回调
     *
     * @param bitmap   {@link Bitmap} 照片 bitmap
     * @param rectF    {@link RectF} 照片的信息
     * @param source   图片来源标记
     */
    public final void onPhotoTaken(final Bitmap bitmap, final RectF rectF, final String source) {
        final OcrVerifyState state = verifyState;
        // If no fragment was registered, the photo is dropped and nobody is notified.
        if (state.callback == null) {
            return;
        }
        // A camera shot ignores the passed bitmap and crops the frame held in frameData by rectF,
        // so frameData must be an OcrFrameData.
        if ("camera".equals(source)) {
            Bitmap frameBitmap = ((OcrFrameData) state.frameData).frameBitmap;
            state.photo = BitmapUtils.cropBitmap(frameBitmap, rectF);
        } else if ("photo".equals(source)) {
            state.photo = bitmap;
        } else {
            // For an unknown source the previous photo is kept. The event is logged with "NULL"
            // for a null or empty source, and the callback still runs.
            RecordService.getInstance().recordEvent(4, "ocrSourceError", "source",
                    TextUtils.isEmpty(source) ? "NULL" : source);
        }
        // The fragment receives the uncropped bitmap and rect, not state.photo.
        state.callback.onPhotoTakenCompleted(bitmap, rectF, source);
    }

    @Override
    public final void onBackPressed() {
        IDTBaseOCRUICallBack callback = verifyState.callback;
        if (callback != null) {
            callback.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the flag is already true while the base setup runs.
        ocrMode = true;
        super.onCreate(bundle);
        setContentView(R.layout.activity_ocr);
        verifyState.activity = this;
        OcrFrameData frameData = new OcrFrameData();
        frameData.cachedFrame = null;
        // A frame time of -1 marks that no frame has arrived yet.
        frameData.frameTime = -1L;
        verifyState.frameData = frameData;

        //init OCR data
        IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
        if (ocrListener != null) {
            ocrListener.init();
        }

        VerifyManager.getInstance().currentStage = "ocrFront";
        final OcrVerifyState state = verifyState;
        Fragment fragment = null;

        final Class<?> fragmentClass;
        OcrSessionManager ocrSession = OcrSessionManager.getInstance();
        {
            Class<?> configuredClass = ocrSession.contentFragmentClass;
            // A configured class that is not a Fragment subtype is discarded, and the default
            // fragment is used.
            if (configuredClass != null && !Fragment.class.isAssignableFrom(configuredClass)) {
                configuredClass = null;
            }
            fragmentClass = configuredClass == null ? OCRContentFragment.class : configuredClass;
        }

        try {
            // The tag joins the activity name, container id and class, for example
            // "OCRActivity:<id>:class ...OCRContentFragment", so a recreated activity finds the
            // same fragment.
            final String tag = this.getClass().getSimpleName() + ":" + R.id.ocr_content_container + ":" + fragmentClass;
            final FragmentManager fm = getFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                ft.attach(fragment);
            } else {
                fragment = (Fragment) fragmentClass.newInstance();
                // Any other fragment type is never added: error Z7001 is shown and an empty
                // transaction is committed.
                if (fragment instanceof OcrCallbackFragment) {
                    ft.replace(R.id.ocr_content_container, fragment, tag);
                } else {
                    RecordService.getInstance().recordEvent(4, "invalidOCRContentFragment",
                            "errMsg", fragment.getClass().getName());
                    state.showError("Z7001");
                }
            }
            // Allowing state loss keeps the commit from throwing if the state was already saved.
            ft.commitAllowingStateLoss();

        } catch (Exception e) {
            // Failures such as instantiation errors are logged with their stack trace and show the
            // same Z7001 error.
            RecordService.getInstance().recordEvent(2, "OCRContentFragmentInit", "msg",
                    RecordService.getStackTraceString(e));
            state.showError("Z7001");
        }


        // Only an OcrCallbackFragment is registered and receives state.ocrCallback; otherwise no
        // callback is set here.
        if (fragment != null && fragment instanceof OcrCallbackFragment) {
            OcrCallbackFragment ocrFragment = (OcrCallbackFragment) fragment;
            if (this.contentFragment == null) {
                this.contentFragment = fragment;
            }
            state.callback = ocrFragment;
            ocrFragment.setOCRCallback(state.ocrCallback);
        }
        // Told once the content fragment is wired up, so the default one hears it too.
        if (state.callback != null) {
            state.callback.onVerifyBegin();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final OcrVerifyState state = verifyState;
        state.handler.removeCallbacks(null);
        state.handler.removeMessages(0);
        // Time since state.startTime, in milliseconds, is logged as the screen's cost.
        final String cost = Long.toString(System.currentTimeMillis() - state.startTime);
        RecordService.getInstance().recordEvent(2, "destroyOCRActivity", "cost", cost);

        //release the setting.
        OcrSessionManager session = OcrSessionManager.getInstance();
        // Resets the singleton's settings so the next OCR session starts fresh.
        session.contentFragmentClass = null;
        session.uiConfig = null;
        OcrSessionManager.pendingData = null;
        OcrSessionManager.sessionActive = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request 188, the photo pick, are handled.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            Uri photoUri = data.getData();
            if (photoUri != null) {
                Bitmap bitmap = null;
                try {
                    ParcelFileDescriptor descriptor =
                            getContentResolver().openFileDescriptor(photoUri, "r");
                    FileDescriptor fd = descriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor(fd);
                    descriptor.close();
                    // A picked photo is not cropped, so no rect is passed; the bitmap is null if
                    // the data could not be decoded.
                    onPhotoTaken(bitmap, null, "photo");
                } catch (Exception e) {
                    // Failures are only logged, so no photo is delivered.
                    RecordService.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The deferred capture runs only if canCapture() allows it, and the flag clears either
        // way, so it fires at most once.
        if (waitingForFocus && hasFocus) {
            if (canCapture()) {
                verifyState.capture();
            }
            waitingForFocus = false;
        }
    }
}
