package callbacks;

import app.face.UploadItem;
import app.face.UploadListener;
import app.face.UploadManager;

import steps.StepCallback;

/**
 * Gets each file's outcome of one upload step: passes it to the listener, counts failures in the
 * manager (failure list of the step, errorCount), and reports the step's end to the linker.
 */
public final class BatchUploadCallback {
    public final UploadManager manager;
    public final int step;
    public final UploadListener listener;
    public final StepCallback linker;
    public int total = 0;
    public int errors = 0;

    public BatchUploadCallback(UploadManager manager, int step, UploadListener listener, StepCallback linker) {
        this.manager = manager;
        this.step = step;
        this.listener = listener;
        this.linker = linker;
    }

    public void onFileSuccess(UploadItem item) {
        this.total++;
        // the uploaded object's path: "/" + bucket + "/" + file name
        this.listener.onUploadSuccess(item.id, item.name, "/" + item.config.BucketName + "/" + item.fileName);
    }

    public void onFileError(UploadItem item, String error, String stack) {
        this.total++;
        this.errors++;
        synchronized (this.manager.lock) {
            this.manager.errorCount++;
            // Step 0 (chameleon) failures are only counted. A failed required file makes the
            // verification fall back to the backup data.
            if (this.step == 1) {
                this.manager.failedRequiredFiles.add(item.fileName);
                this.manager.useBackup = true;
            } else if (this.step != 0) {
                this.manager.failedOptionalFiles.add(item.fileName);
            }
        }
        this.listener.onUploadError(item.id, item.name, error, stack);
    }

    public void onBatchFinished() {
        this.linker.onStepFinished(this.step, this.total, this.errors, this.listener);
    }
}
