/*
 * One element of a Blob: type and subType, idx, version, faceInfos and content.
 */
package com.veldavan.face.network.model;

import java.util.List;

public class BlobElem {
    public String type;
    public String subType;
    public int idx;
    public String version;
    public List<FaceInfo> faceInfos;
    public String content;
}
