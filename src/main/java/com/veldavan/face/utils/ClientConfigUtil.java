package com.veldavan.face.utils;

import java.util.HashMap;

/** Client switches by name (e.g. CLIENT_NATIVE_PHOTINUS); an unset switch is null. */
public class ClientConfigUtil {
    public static final HashMap<String, String> values = new HashMap<>();

    public static String getValue(String key) {
        return values.get(key);
    }
}
