// Stand-in for CameraX's Camera2CapturePipeline.Pipeline: camera control d, scheduler c, 3A wait g in ns, executed b.
package u;

import java.util.concurrent.ScheduledExecutorService;

public final class J_2 {
    public final l_2 d;
    public final ScheduledExecutorService c;
    public final long g;
    public final h0_2 i;
    public boolean b;

    public J_2(l_2 cameraControl, ScheduledExecutorService scheduler, long waitNanos) {
        this.d = cameraControl;
        this.c = scheduler;
        this.g = waitNanos;
        this.i = cameraControl.h;
    }
}
