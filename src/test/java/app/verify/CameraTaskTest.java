/*
 * Runs CameraTask with kinds 0, 1 and 3 on a FrameRecorder and checks the recorder afterwards: the
 * release callback, the merged recent frames and the photinus result. Kind 1 finishes on another
 * thread, so that test polls. Kind 3 is timed by the main looper, which Robolectric keeps paused
 * until the test advances it.
 */
package app.verify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import com.veldavan.face.config.*;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import photinus.PhotinusCollector;
import utils.VideoReleaseUtil;

@RunWith(RobolectricTestRunner.class)
public class CameraTaskTest {
    @Test
    public void releaseWaitsForVideoAndBadCases() {
        FrameRecorder recorder = new FrameRecorder(null, null, 1);
        int[] got = {-1};
        // A static hook records the release code. -1 means it was never called.
        VideoReleaseUtil.releaseCallback = c -> got[0] = c;
        recorder.videoReleased = true;
        // One outstanding bad case is expected to hold back the release callback. Once the count
        // is 0, the callback receives 0.
        recorder.badCaseCount.set(1);
        new CameraTask(recorder, 0).run();
        assertEquals(-1, got[0]);
        recorder.badCaseCount.set(0);
        new CameraTask(recorder, 0).run();
        assertEquals(0, got[0]);
    }

    @Test
    public void backgroundMergeKeepsNewestFrames() throws Exception {
        // The last constructor argument is 2 here, and the test expects the two newest of three
        // pending frames to be kept.
        FrameRecorder recorder = new FrameRecorder(null, null, 2);
        recorder.pendingFrames.addAll(Arrays.asList(1, 2, 3));
        new CameraTask(recorder, 1).run();
        // The merge runs off the test thread, so this waits up to 100 × 50 ms = 5 s for two
        // frames.
        for (int i = 0; i < 100 && (recorder.recentFrames == null || recorder.recentFrames.size() < 2); i++) Thread.sleep(50);
        assertEquals(Arrays.asList(2, 3), recorder.recentFrames);
    }

    @Test
    public void photinusTakesPictureOrFallsBackToJson() {
        Camera camera = Camera.open();
        PhotinusCollector collector = new PhotinusCollector();
        FrameRecorder recorder = new FrameRecorder(() -> camera, collector, 1);
        new CameraTask(recorder, 3).run();
        // Nothing is set at once. The result becomes an empty string only after the main looper
        // advances 800 ms.
        assertNull(recorder.photinusResult);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("", recorder.photinusResult);

        Protocol protocol = new Protocol();
        protocol.protocolContent = new ProtocolContent();
        protocol.protocolContent.androidClientConfig = new AndroidClientConfig();
        protocol.protocolContent.androidClientConfig.upload = new Upload();
        // With photinusPicture turned off, the task is expected to use the collector's JSON data
        // at once instead of a picture. The finally block restores the shared singleton's protocol
        // for other tests.
        protocol.protocolContent.androidClientConfig.upload.photinusPicture = false;
        VerifyManager.getInstance().protocol = protocol;
        try {
            new CameraTask(recorder, 3).run();
        } finally {
            VerifyManager.getInstance().protocol = null;
        }
        assertTrue(recorder.photinusResult.contains("robolectric"));
        assertEquals(collector.photinusData, recorder.photinusResult);
    }
}
