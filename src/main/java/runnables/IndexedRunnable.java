package runnables;

import android.hardware.Camera;

import photinus.PhotinusCollector;

/**
 * Index 8 (the only one used): ends a photinus capture, restarting the camera preview the
 * picture stopped and giving the collected data to the collector's result callback.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object arg;
    // not read by index 8
    public final boolean flag;

    public IndexedRunnable(int index, Object target, Object arg, boolean flag) {
        this.index = index;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final void run() {
        PhotinusCollector collector = (PhotinusCollector) this.target;
        try {
            ((Camera) this.arg).startPreview();
        } catch (RuntimeException ignored) {
        }
        if (collector.resultCallback == null) {
            return;
        }
        // No picture data (none taken, or not arrived yet) is an error.
        if (collector.photinusData != null) {
            collector.resultCallback.onSuccess(collector.photinusData);
        } else {
            collector.resultCallback.onError(null, "photinusNoPicture", null);
        }
    }
}
