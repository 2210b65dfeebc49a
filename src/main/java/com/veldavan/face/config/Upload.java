package com.veldavan.face.config;

/** Upload settings of the client config. */
public class Upload {
    public boolean photinusPicture = true;
}
