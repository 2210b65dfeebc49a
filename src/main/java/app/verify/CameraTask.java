/*
 * Runs one of several jobs against a shared FrameRecorder, chosen by the taskType fixed at
 * construction: report whether recorded video may be released, hand work to a background thread,
 * merge pending frames into a bounded recent-frame list, or start photinus capture. Types 0 and 2
 * read or change the owner's fields directly, so that state is shared with everything else holding
 * the same recorder. Every type other than 0, 1 or 2 takes the photinus branch. That branch wires
 * a PhotinusCallback into the collector, then either schedules capture on the collector's handler
 * or reports a metadata-only result at once.
 */
package app.verify;

import utils.VideoReleaseUtil;

import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;

import callbacks.PhotinusCallback;

import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.Upload;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.utils.ClientConfigUtil;

import java.util.concurrent.CopyOnWriteArrayList;

import json.JsonObject;

import photinus.PhotinusCollector;
import photinus.PhotinusPictureCallback;

import runnables.IndexedRunnable;

import threads.ThreadHelper;

import workers.WorkerRunnable;

public final class CameraTask implements Runnable {

    public final FrameRecorder owner;
    public final int taskType;

    public CameraTask(FrameRecorder recorder, int type) {
        this.taskType = type;
        this.owner = recorder;
    }

    @Override
    public final void run() {
        // taskType selects which job this runnable performs.
        switch (taskType) {
            case 0: {
                FrameRecorder recorder = this.owner;
                // Release is reported only when the video is released and no bad cases remain;
                // otherwise both values are logged so the wait can be traced.
                if (recorder.videoReleased && recorder.badCaseCount.get() == 0) {
                    VideoReleaseUtil.onReleased(0);
                } else {
                    RecordService.getInstance().recordEvent(
                        2, "videoReleaseWait",
                        "hasRelease", String.valueOf(recorder.videoReleased),
                        "badCaseCount", String.valueOf(recorder.badCaseCount.get())
                    );
                }
                break;
            }
            case 1:
                // The work is wrapped as WorkerRunnable type 2 around this task and run off the
                // calling thread.
                ThreadHelper.runInBackground(new WorkerRunnable(this, 2));
                break;
            case 2: {
                FrameRecorder recorder = this.owner;
                if (recorder.recentFrames == null) {
                    // Created lazily on the first merge; a copy-on-write list lets other threads
                    // iterate it while entries are added or removed.
                    recorder.recentFrames = new CopyOnWriteArrayList();
                }
                recorder.recentFrames.addAll(recorder.pendingFrames);
                // Oldest entries are dropped from the front until the cap holds: 18 recent plus 5
                // pending with a cap of 20 gives 23, so three removals leave the newest 20.
                // pendingFrames itself is not cleared here.
                while (recorder.recentFrames.size() > recorder.maxRecentFrames) {
                    recorder.recentFrames.remove(0);
                }
                break;
            }
            default: {
                FrameRecorder recorder = this.owner;
                PhotinusCollector collector = recorder.photinusCollector;
                Camera camera = recorder.cameraHolder.getCamera();
                PhotinusCallback callback = new PhotinusCallback(this, 1);
                // Fetched before the try so the catch block can cancel whatever was already posted
                // to this handler.
                Handler handler = collector.handler;
                try {
                    // Installed first so both the success path and the catch block report through
                    // the same callback.
                    collector.resultCallback = callback;
                    AndroidClientConfig clientConfig = VerifyManager.getInstance().getAndroidClientConfig();
                    Upload upload = clientConfig != null ? clientConfig.getUpload() : null;
                    // With no client config or no upload section, picture capture is treated as
                    // enabled.
                    if (upload == null || upload.photinusPicture) {
                        boolean skipDelay = "0".equals(ClientConfigUtil.getValue("CLIENT_NATIVE_PHOTINUS"));
                        // When CLIENT_NATIVE_PHOTINUS is "0" the runnable is posted with no delay
                        // and no picture is taken; otherwise it waits 800 ms while takePicture
                        // delivers its data to the collector.
                        handler.postDelayed(new IndexedRunnable(8, collector, camera, false), skipDelay ? 0L : 800L);
                        if (!skipDelay) {
                            camera.takePicture(null, null, new PhotinusPictureCallback(collector));
                        }
                    } else {
                        if (collector.resultCallback != null) {
                            // Capture disabled: a small JSON record of SDK, device and source
                            // fields is stored as photinusData and reported as success without
                            // touching the camera.
                            JsonObject json = new JsonObject();
                            json.putValue("2.3.39", "sdkVersion");
                            json.putValue(Build.MODEL, "device-name");
                            json.putValue("antfincloud-production-android-2", "data-source");
                            String result = json.toJsonString();
                            collector.photinusData = result;
                            collector.resultCallback.onSuccess(result);
                        }
                    }
                } catch (Throwable throwable) {
                    // Clearing every pending callback and message keeps the delayed capture
                    // runnable from firing after a failure.
                    handler.removeCallbacksAndMessages(null);
                    PhotinusCallback resultCallback = collector.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.onError(null, RecordService.getStackTraceString(throwable), null);
                    }
                }
                break;
            }
        }
    }
}
