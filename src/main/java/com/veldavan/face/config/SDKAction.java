package com.veldavan.face.config;

/** One step of the run the client config asks for, e.g. "ocr". */
public class SDKAction {
    public String actionName;
}
