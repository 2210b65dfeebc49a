// Stand-in for the face SDK's frame-info holder (com.alipay.zoloz.toyger.blob): only the member this project sets.
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    /** Protocol token the SDK stamps into frame data. */
    public static String info_cache;
}
