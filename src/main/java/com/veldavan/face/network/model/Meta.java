/*
 * Meta of ValidateData: type, an int serialize, and the score and collectInfo maps.
 */
package com.veldavan.face.network.model;

import java.util.HashMap;

public class Meta {
    public String type;
    public int serialize;
    public HashMap<String, Object> score;
    public HashMap<String, Object> collectInfo;
}
