// Stand-in for CameraX's SequentialExecutor: runs queued runnables one at a time on a delegate executor.
package J;

import app.task.TaskRunner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class j_2 implements Executor {
    public final ArrayDeque V = new ArrayDeque();
    private final Executor W;
    private final TaskRunner X = new TaskRunner(this, 4);
    public int Y = 1; // 1 idle, 3 queued, 4 running
    public long Z;

    public j_2(Executor delegate) {
        this.W = delegate;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (V) {
            V.add(command);
            if (Y != 1) {
                return;
            }
            Y = 3;
        }
        W.execute(X);
    }
}
