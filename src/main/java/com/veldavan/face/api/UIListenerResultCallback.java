package com.veldavan.face.api;

import app.verify.VerifyManager;

import com.veldavan.face.verify.IVerifyResultCallBack;

/** The result callback the SDK sets as VerifyManager.resultCallback: ends the run and tells the caller's listener. */
public class UIListenerResultCallback implements IVerifyResultCallBack {

    @Override
    public void sendResAndExit(String code, String message) {
        VerifyManager manager = VerifyManager.getInstance();
        manager.finished = true;
        if (manager.uiListener != null) {
            manager.uiListener.onResult(code, message);
        }
    }
}
