/*
 * Shared state of one recording for the frame jobs: the camera source, the collector, a bad-case
 * counter and two frame lists, with atomic, copy-on-write and volatile fields for use from more
 * than one thread.
 */
package app.verify;

import android.hardware.Camera;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import photinus.PhotinusCollector;

/**
 * Frame state of a recording that the CameraTask jobs work on.
 */
public final class FrameRecorder {
    public interface CameraHolder {
        Camera getCamera();
    }

    public final CameraHolder cameraHolder;
    public final PhotinusCollector photinusCollector;
    public final int maxRecentFrames;
    public final AtomicInteger badCaseCount = new AtomicInteger();
    /**
     * Copy-on-write lists let one thread iterate while another adds frames.
     */
    public final CopyOnWriteArrayList pendingFrames = new CopyOnWriteArrayList();
    /**
     * Not final and not initialized, so it stays null until a job assigns it.
     */
    public CopyOnWriteArrayList recentFrames;
    /**
     * volatile, so a change made on one thread is seen by the others.
     */
    public volatile boolean videoReleased;
    // the photinus result, set by PhotinusCallback kind 1
    public volatile String photinusResult;

    public FrameRecorder(CameraHolder cameraHolder, PhotinusCollector photinusCollector, int maxRecentFrames) {
        this.cameraHolder = cameraHolder;
        this.photinusCollector = photinusCollector;
        this.maxRecentFrames = maxRecentFrames;
    }
}
