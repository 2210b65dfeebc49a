/*
 * Holds token, apdidToken, sampleMode and type for the behaviour log. The fields are private and
 * are filled only through setters that store each argument as given.
 */
package com.veldavan.face.network.model;

public class BisBehavToken {
    private String token;
    private String apdidToken;
    private int sampleMode;
    private String type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setApdidToken(String apdidToken) {
        this.apdidToken = apdidToken;
    }

    public void setSampleMode(int sampleMode) {
        this.sampleMode = sampleMode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
