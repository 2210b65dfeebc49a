// Stand-in for OkHttp's TaskQueue: runner a, name b, the task running now d, the scheduled tasks e by due time.
package R6;

import java.util.ArrayList;

public final class c_2 {
    public final d_2 a;
    public final String b;
    public a_2 d;
    public final ArrayList<a_2> e = new ArrayList<>();

    public c_2(d_2 runner, String name) {
        this.a = runner;
        this.b = name;
    }

    /** Schedules task to run after delayNanos and wakes the runner. */
    public void a(a_2 task, long delayNanos) {
        synchronized (a) {
            c(task, delayNanos);
            a.c();
        }
    }

    void c(a_2 task, long delayNanos) {
        task.c = this;
        e.remove(task);
        task.d = System.nanoTime() + delayNanos;
        int index = 0;
        while (index < e.size() && e.get(index).d <= task.d) {
            index++;
        }
        e.add(index, task);
        if (!a.e.contains(this)) {
            a.e.add(this);
        }
    }

    @Override
    public String toString() {
        return b;
    }
}
