package com.veldavan.face.network;

/** Answer of a network call: the result on success, else the error code and message. */
public interface APICallback {
    void onSuccess(Object result);

    void onError(String code, String message, String detail);
}
