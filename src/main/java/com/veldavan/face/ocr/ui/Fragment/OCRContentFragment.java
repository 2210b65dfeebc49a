/*
 * Keeps the latest photo in a field and mirrors it into the preview: onPhotoTakenCompleted stores
 * and shows a bitmap, and onVerifyBegin clears both. The preview may not exist yet when these
 * events arrive, so each update checks it first, and onCreateView shows the kept photo once the
 * view is built. The camera button asks the inherited ocrCallback for a photo, and back closes the
 * activity.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callback.OcrCallbackFragment;

// Default content of the OCR screen: a preview of the photo, a camera button and a gallery button.
public class OCRContentFragment extends OcrCallbackFragment {

    public Bitmap photo;
    public ImageView preview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(getActivity());
        // Shows a photo that arrived before the view was built; a null photo leaves the preview
        // empty.
        preview.setImageBitmap(photo);
        Button take = new Button(getActivity());
        take.setText("Capture");
        take.setOnClickListener(v -> ocrCallback.takePhoto(null));
        Button pick = new Button(getActivity());
        pick.setText("Gallery");
        // The activity gets the result (request 188) and stores the picked photo.
        pick.setOnClickListener(v -> getActivity().startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 188));
        // Width matches the parent (-1) and height is 0 with weight 1, so the preview takes all
        // the height the two buttons leave.
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(take);
        root.addView(pick);
        return root;
    }

    @Override
    public void onVerifyBegin() {
        photo = null;
        if (preview != null) {
            preview.setImageBitmap(null);
        }
    }

    @Override
    public void onPhotoTakenCompleted(Bitmap bitmap, RectF rect, String source) {
        photo = bitmap;
        if (preview != null) {
            preview.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }
}
