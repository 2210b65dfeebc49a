package callbacks;

import app.verify.CameraTask;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;

/**
 * Result of a photinus capture. Kind 1 (the only kind used): the target is the CameraTask, the
 * result goes to its FrameRecorder and a failure is recorded.
 */
public final class PhotinusCallback implements APICallback {
    public final Object target;
    public final int kind;

    public PhotinusCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((CameraTask) this.target).owner.photinusResult = (String) result;
    }

    @Override
    public void onError(String code, String message, String detail) {
        RecordService.getInstance().recordEvent(4, "photinusError", "errMsg", message);
    }
}
