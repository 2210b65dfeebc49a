/*
 * Per-face entry of a BlobElem: confidence, an integer Rect and feaVersion.
 */
package com.veldavan.face.network.model;

import android.graphics.Rect;

public class FaceInfo {
    public float confidence;
    public Rect rect;
    public String feaVersion;
}
