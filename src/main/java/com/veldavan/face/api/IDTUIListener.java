package com.veldavan.face.api;

/** The caller's listener: gets the run's result code and message. */
public interface IDTUIListener {
    void onResult(String code, String message);
}
