package workers;

import app.verify.CameraTask;

/**
 * Kind 2 (the only kind used): runs the frame merge (CameraTask type 2) of the target CameraTask's
 * recorder.
 */
public final class WorkerRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public WorkerRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new CameraTask(((CameraTask) this.target).owner, 2).run();
    }
}
