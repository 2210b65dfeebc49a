// Stand-in for OkHttp's TaskRunner: backend a, logger b, queues e, runs started g. Its thread body is app.task.TaskRunner kind 13.
package R6;

import app.task.TaskRunner;

import java.util.ArrayList;
import java.util.logging.Logger;

public final class d_2 {
    public final R5.n_2 a;
    public final Logger b = Logger.getLogger(d_2.class.getName());
    public final ArrayList<c_2> e = new ArrayList<>();
    public int g;
    private boolean waiting;

    public d_2(R5.n_2 backend) {
        this.a = backend;
    }

    /** Called with the lock held: the next due task of an idle queue, waiting for it if need be; null when none is scheduled. */
    public a_2 b() {
        while (true) {
            long now = System.nanoTime();
            long waitNanos = Long.MAX_VALUE;
            for (c_2 queue : e) {
                if (queue.d != null || queue.e.isEmpty()) {
                    continue;
                }
                a_2 task = queue.e.get(0);
                if (task.d <= now) {
                    queue.e.remove(0);
                    queue.d = task;
                    task.d = -1L;
                    return task;
                }
                waitNanos = Math.min(waitNanos, task.d - now);
            }
            if (waitNanos == Long.MAX_VALUE) {
                return null;
            }
            waiting = true;
            try {
                wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } finally {
                waiting = false;
            }
        }
    }

    /** Wakes a waiting runner thread, or starts one. */
    void c() {
        if (waiting) {
            notifyAll();
        } else {
            a.execute(new TaskRunner(this, 13));
        }
    }

    /** After a run, with the lock held: a delay other than -1 schedules the task again; a failed run leaves the rest to a new thread. */
    public static void a(d_2 runner, a_2 task, long delayNanos, boolean completedNormally) {
        c_2 queue = task.c;
        queue.d = null;
        if (delayNanos != -1L) {
            queue.c(task, delayNanos);
        }
        if (!completedNormally && !queue.e.isEmpty()) {
            runner.c();
        }
    }
}
