package steps;

import app.face.UploadListener;
import app.face.UploadManager;

/**
 * Links the upload steps (kind 8, the only kind used): after step 0 (chameleon files) runs step 1
 * (required files), after step 1 step 2 (optional files), after that the summary.
 */
public final class StepCallback {
    public final UploadManager manager;
    public final int kind;

    public StepCallback(UploadManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onStepFinished(int step, int total, int errors, UploadListener listener) {
        if (step == 0) {
            this.manager.uploadBatch(1, this, listener);
        } else if (step == 1) {
            this.manager.uploadBatch(2, this, listener);
        } else {
            this.manager.notifyFinish(listener, this.manager.errorCount == 0 ? "success" : "fail");
        }
    }
}
