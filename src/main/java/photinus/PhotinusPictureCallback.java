package photinus;

import android.hardware.Camera;
import android.util.Base64;

/**
 * Stores the taken JPEG, Base64 encoded, as the collector's photinus data.
 */
public final class PhotinusPictureCallback implements Camera.PictureCallback {
    public final PhotinusCollector collector;

    public PhotinusPictureCallback(PhotinusCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        this.collector.photinusData = Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
