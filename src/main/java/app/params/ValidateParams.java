package app.params;

import android.graphics.Rect;

import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.network.model.OCRInfo;

import java.util.List;

/**
 * What one validation needs, carried under the map key "validateParams". params.ValidateParams is
 * the same class under its other name: create that one when both names will read it.
 */
public class ValidateParams {
    // certification and request
    public String certifyId;
    public String zimId;
    public String metaInfo;
    public String tokenKey;
    public int retryCount;
    public ProtocolContent protocolContent;
    // collected face data
    public String faceContent;
    public byte[] contentBytes;
    public byte[] signData;
    public float confidence;
    public float quality;
    public Rect faceRect;
    public String runtimeHash;
    public List collectedFrames;
    public List<String> voiceAudioFileIds;
    public List<String> screenVideoFileIds;
    // video (OSS path and file name, with its MD5)
    public String videoPath;
    public String videoMd5;
    public String videoFileName;
    public String videoFileMd5;
    // document
    public OCRInfo ocrInfo;
    public byte[] certImage;
    // the built request
    public String resultData;
}
