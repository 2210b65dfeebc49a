package com.veldavan.face.verify;

/** Receives the final result code and message of a verification run. */
public interface IVerifyResultCallBack {
    void sendResAndExit(String code, String message);
}
