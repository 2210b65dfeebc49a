// Stand-in for CameraX's handler-scheduled future: runs its task once, unless cancelled first by clearing V.
package J;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 implements Runnable {
    public final AtomicReference<Runnable> V;

    public c_2(Runnable task) {
        this.V = new AtomicReference<>(task);
    }

    @Override
    public void run() {
        Runnable task = V.getAndSet(null);
        if (task != null) {
            task.run();
        }
    }
}
