/*
 * Two strings, hash and algVerison, held as public fields with no logic.
 */
package com.veldavan.face.network.model;

public class RuntimeInfo {
    public String hash;
    public String algVerison;
}
