/*
 * Checks how device- and flash-related camera quirks reach the objects that read them, working
 * from QuirkSet instances and the static DeviceQuirkStore. Robolectric's build shadow switches the
 * device that DeviceQuirkStore.load inspects. FlashQuirkFlags and ZimNetworkService take an
 * integer mode that chooses which quirks they look for.
 */
package app.camera;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.camera2.internal.compat.quirk.*;
import app.devicequirks.DeviceQuirkStore;
import app.quirk.QuirkSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraQuirksTest {
    /**
     * Wraps the given quirks in a mutable list; called with no arguments it yields an empty set.
     */
    static QuirkSet set(Object... quirks) {
        return new QuirkSet(new ArrayList<>(Arrays.asList(quirks)));
    }

    /**
     * DeviceQuirkStore.quirks is a static shared by every test, so it is emptied after each one to
     * keep the quirks of one device from leaking into the next test.
     */
    @After
    public void clearStore() {
        DeviceQuirkStore.quirks = set();
    }

    @Test
    public void deviceQuirksReachFlagsCropAndRecordingSize() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setModel("huawei mna-al00");
        // load reads the shadowed manufacturer and model, so it must be called again after each
        // change of device.
        DeviceQuirkStore.quirks = DeviceQuirkStore.load();
        assertNotNull(new RecordingSizeConfig().repeatingStreamQuirk);
        // In mode 0, an empty set gives no capture workaround.
        assertFalse(new FlashQuirkFlags(set(), 0).captureWorkaround);
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-J700F");
        DeviceQuirkStore.quirks = DeviceQuirkStore.load();
        // For the second device, the loaded store holds no repeating-stream quirk and no
        // extra-cropping quirk.
        assertNull(new RecordingSizeConfig().repeatingStreamQuirk);
        assertNull(new CropQuirkHolder(1).extraCroppingQuirk);
        // In mode 0, a single ImageCaptureFailWithAutoFlashQuirk turns on both the auto-flash and
        // the capture workaround.
        FlashQuirkFlags flags = new FlashQuirkFlags(set(new ImageCaptureFailWithAutoFlashQuirk()), 0);
        assertTrue(flags.autoFlashWorkaround && flags.captureWorkaround);
        // Setting the store directly is enough for CropQuirkHolder to find the quirk; no device
        // lookup is involved.
        DeviceQuirkStore.quirks = set(new ExtraCroppingQuirk());
        assertNotNull(new CropQuirkHolder(0).extraCroppingQuirk);
    }

    @Test
    public void flashFlagVariantsReadTheirQuirks() {
        // Mode 1 reacts to AutoFlashUnderExposedQuirk but not to
        // ImageCaptureFailWithAutoFlashQuirk.
        assertTrue(new FlashQuirkFlags(set(new AutoFlashUnderExposedQuirk()), 1).autoFlashWorkaround);
        assertFalse(new FlashQuirkFlags(set(new ImageCaptureFailWithAutoFlashQuirk()), 1).autoFlashWorkaround);
        // Lambda quirks that report false and true, used to show that mode 2 depends on what a
        // CaptureIntentPreviewQuirk returns, not merely on whether one is present.
        CaptureIntentPreviewQuirk no = () -> false, yes = () -> true;
        // A false-reporting preview quirk leaves auto flash off, while the video-snapshot quirk
        // alone sets the capture workaround.
        FlashQuirkFlags flags = new FlashQuirkFlags(set(no, new ImageCaptureFailedForVideoSnapshotQuirk()), 2);
        assertFalse(flags.autoFlashWorkaround);
        assertTrue(flags.captureWorkaround);
        // With both lambdas present, auto flash is on and capture is off.
        flags = new FlashQuirkFlags(set(no, yes), 2);
        assertTrue(flags.autoFlashWorkaround);
        assertFalse(flags.captureWorkaround);
    }

    @Test
    public void torchOnlyWithQuirkAndNoExternalFlashMode() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // Advertises AE modes 0, 1 and 2 so that the torch quirk has characteristics to inspect.
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1, 2});
        QuirkSet quirks = set(new TorchFlashRequiredFor3aUpdateQuirk(characteristics), new CaptureSessionOnClosedNotCalledQuirk());
        assertTrue(new ZimNetworkService(quirks, 2).shouldUseFlashTorch());
        // Mode 0 keeps the CaptureSessionOnClosedNotCalledQuirk from the set in state.
        assertTrue(new ZimNetworkService(quirks, 0).state instanceof CaptureSessionOnClosedNotCalledQuirk);
        assertFalse(new ZimNetworkService(set(), 2).shouldUseFlashTorch());
        // Once mode 5 is among the AE modes, the torch is no longer used even with the quirk
        // present, which is the external-flash condition the test name refers to.
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1, 5});
        assertFalse(new ZimNetworkService(quirks, 2).shouldUseFlashTorch());
    }
}
