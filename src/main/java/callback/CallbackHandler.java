package callback;

import app.face.UploadListener;

import com.veldavan.face.log.RecordService;

import java.lang.ref.ReferenceQueue;

import job.VerifyTask;

/**
 * The UploadListener a VerifyTask's upload reports to: records the failures and the summary, and
 * passes every call on to the task's own listener. Its reference queue is drained by TaskRunner
 * kind 14.
 */
public final class CallbackHandler implements UploadListener {
    public final VerifyTask task;
    public final ReferenceQueue queue = new ReferenceQueue();

    public CallbackHandler(VerifyTask task) {
        this.task = task;
    }

    // a reference taken from the queue: its referent is gone, so drop the reference itself
    public void cleanupReference(T2.a_2 reference) {
        reference.clear();
    }

    @Override
    public boolean onUploadSuccess(int id, String name, String url) {
        return this.task.listener == null || this.task.listener.onUploadSuccess(id, name, url);
    }

    @Override
    public boolean onUploadError(int id, String name, String error, String stack) {
        RecordService.getInstance().recordEvent(4, "uploadFileError", "id", String.valueOf(id), "name", name, "errMsg", error);
        return this.task.listener == null || this.task.listener.onUploadError(id, name, error, stack);
    }

    @Override
    public void onErrorMessage(String[] messages) {
        RecordService.getInstance().recordEvent(4, "uploadError", messages);
        if (this.task.listener != null) {
            this.task.listener.onErrorMessage(messages);
        }
    }

    @Override
    public void onFinish(int total, int errorCount, String fileName, String[] details) {
        RecordService.getInstance().recordEvent(2, "uploadFinish", details);
        if (this.task.listener != null) {
            this.task.listener.onFinish(total, errorCount, fileName, details);
        }
    }
}
