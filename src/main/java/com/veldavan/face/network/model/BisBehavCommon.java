/*
 * Write-only holder of the invtp, tm and retry strings for the behaviour log's common part; each
 * setter stores its argument unchanged.
 */
package com.veldavan.face.network.model;

public class BisBehavCommon {
    private String invtp;
    private String tm;
    private String retry;

    public void setInvtp(String invtp) {
        this.invtp = invtp;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }
}
