/*
 * A blobVersion string plus an array of BlobElem entries, null until set.
 */
package com.veldavan.face.network.model;

public class Blob {
    public String blobVersion;
    public BlobElem[] blobElem;
}
