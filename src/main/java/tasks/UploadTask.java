package tasks;

import app.camera.ZimNetworkService;
import app.face.UploadItem;

import callbacks.BatchUploadCallback;

import com.veldavan.face.network.APICallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uploads the files of one batch in order through the OSS upload path, each outcome going to the
 * batch callback, then reports the batch's end. Kind 1 (the batch upload) is the only kind used.
 */
public final class UploadTask implements Runnable, APICallback {
    public final ArrayList files;
    public final BatchUploadCallback callback;
    public final int kind;
    private UploadItem current;

    public UploadTask(ArrayList files, BatchUploadCallback callback, int kind) {
        this.files = files;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object file : this.files) {
            this.current = (UploadItem) file;
            HashMap map = new HashMap();
            map.put("ossConfig", this.current.config);
            map.put("fileName", this.current.fileName);
            map.put("fileContent", this.current.data);
            // uploadOssFile answers this task's onSuccess / onError before it returns
            new ZimNetworkService(null).uploadOssFile(map, this);
        }
        this.callback.onBatchFinished();
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.onFileSuccess(this.current);
    }

    @Override
    public final void onError(String code, String message, String detail) {
        this.callback.onFileError(this.current, message, detail);
    }
}
