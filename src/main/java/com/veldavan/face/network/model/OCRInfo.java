package com.veldavan.face.network.model;

/** Name and number read from the document by OCR. */
public class OCRInfo {
    public String name;
    public String num;
}
