/*
 * Pairs a verification upload's files with the listener told of its outcome. UploadContent keeps
 * main and extra items in copy-on-write lists, whose iterators see a snapshot, so items added
 * during a pass show up only in the next one.
 */
package job;

import app.face.UploadItem;
import app.face.UploadListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A verification's files to upload (TaskRunner kind 12) and the listener told of the outcome.
 */
public final class VerifyTask {
    public final UploadContent uploadContent;
    public final UploadListener listener;

    public VerifyTask(UploadContent uploadContent, UploadListener listener) {
        this.uploadContent = uploadContent;
        this.listener = listener;
    }

    public static final class UploadContent {
        public final CopyOnWriteArrayList<UploadItem> items = new CopyOnWriteArrayList<>();
        public final CopyOnWriteArrayList<UploadItem> extraItems = new CopyOnWriteArrayList<>();
        public boolean includeExtra;
    }
}
