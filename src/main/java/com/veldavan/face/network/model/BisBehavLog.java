/*
 * Groups the four parts of a behaviour log: client info, token, common part and task list. The
 * fields are private and are filled only through setters, which keep a reference to the object
 * they are given.
 */
package com.veldavan.face.network.model;

import java.util.List;

/** Behaviour log sent with a validation. */
public class BisBehavLog {
    private BisClientInfo clientInfo;
    private BisBehavToken behavToken;
    private BisBehavCommon behavCommon;
    private List<BisBehavTask> behavTask;

    public void setClientInfo(BisClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setBehavToken(BisBehavToken behavToken) {
        this.behavToken = behavToken;
    }

    public void setBehavCommon(BisBehavCommon behavCommon) {
        this.behavCommon = behavCommon;
    }

    public void setBehavTask(List<BisBehavTask> behavTask) {
        this.behavTask = behavTask;
    }
}
