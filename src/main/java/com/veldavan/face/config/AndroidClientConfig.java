/*
 * Carries the Android client settings of the server's protocol as public fields, each with a
 * getter that returns the field as is; the nested Navi holds one flag for the navigation page.
 */
package com.veldavan.face.config;

import java.util.ArrayList;
import java.util.HashMap;

import json.JsonObject;

/** Android part of the protocol. */
public class AndroidClientConfig {
    /**
     * Starts as an empty map, while every other field stays null, zero or false until something
     * sets it.
     */
    public HashMap<String, String> suitable = new HashMap<>();
    public String token;
    public int ui;
    public JsonObject algorithm;
    public JsonObject simpleFlags;
    public ArrayList<SDKAction> sdkActionList;
    public Navi navi;
    public Upload upload;

    public int getUi() {
        return ui;
    }

    public JsonObject getAlgorithm() {
        return algorithm;
    }

    public JsonObject getSimpleFlags() {
        return simpleFlags;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public Navi getNavi() {
        return navi;
    }

    public Upload getUpload() {
        return upload;
    }

    /** Navigation page settings. */
    public static class Navi {
        public boolean needRareCharUi;

        public boolean isNeedRareCharUi() {
            return needRareCharUi;
        }
    }
}
