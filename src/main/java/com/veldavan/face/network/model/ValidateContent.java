package com.veldavan.face.network.model;

/** The signed validation request: encoded content and behaviour log. */
public class ValidateContent {
    public String content;
    public String contentSig;
    public String behavLog;
    public String behavLogSig;
    public String bisToken;
}
