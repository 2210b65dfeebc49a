package app.dispatch2;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureResult;
import android.view.Surface;

import app.bridge.AnalyticsMethodHandler;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraCallbacksTest {
    Surface surface = new Surface(new SurfaceTexture(0));

    i0.k_2 provide(B.K0_2 request, Q.h_2 session) {
        i0.k_2 future = new i0.k_2();
        new DispatchRunnable(new C4.b_2(request, new i0.i(future), session), surface, 0).run();
        return future;
    }

    @Test
    public void encoderSurfaceIsProvidedOnce() throws Exception {
        Q.h_2 session = new Q.h_2();
        B.K0_2 request = new B.K0_2();
        assertNull(provide(request, session).get());
        session.c = 2;
        session.g = new z() {};
        assertSame(session.g, provide(request, session).get());
        assertEquals(4, session.c);
        assertSame(surface, request.V);
        List<Surface> updates = new ArrayList<>();
        session.j = (W.t_2) updates::add;
        session.i_2 = new J.j_2(Runnable::run);
        provide(request, session);
        assertEquals(List.of(surface), updates);
        new DispatchRunnable(request.X, new G.I0_2(0, surface), 21).run();
        assertEquals(5, session.c);
        Q.h_2 late = new Q.h_2();
        late.c = 2;
        assertNull(provide(request, late).get());
        assertEquals(5, late.c);
        SurfaceTexture texture = new SurfaceTexture(1);
        Surface other = new Surface(texture);
        new DispatchRunnable(other, texture).run();
        assertFalse(other.isValid());
    }

    @Test
    public void captureCallbacks() throws Exception {
        u.l_2 camera = new u.l_2(Runnable::run);
        i0.k_2 update = new i0.k_2();
        new DispatchRunnable(camera, new i0.i(update), 18).run();
        HashSet listeners = (HashSet) camera.V.b;
        assertFalse(update.isDone());
        u.L_2 waiter = new u.L_2(null);
        camera.r(waiter);
        new DispatchRunnable(camera, waiter, 23).run();
        assertEquals(1, listeners.size());
        camera = new u.l_2(Runnable::run);
        listeners = (HashSet) camera.V.b;
        u.k_2 pending = r -> false;
        camera.r(waiter);
        camera.r(pending);
        new DispatchRunnable(camera.V, null, 19).run();
        assertEquals(java.util.Set.of(pending), listeners);
        assertTrue(waiter.b.isDone());

        u.y_2 cam = new u.y_2();
        LinkedHashMap attached = (LinkedHashMap) cam.V.X;
        G.Q0_2 kept = new G.Q0_2(), dropped = new G.Q0_2(), other = new G.Q0_2();
        kept.e = kept.f = dropped.f = other.e = other.f = true;
        attached.put("a", kept);
        attached.put("b", dropped);
        attached.put("c", other);
        new DispatchRunnable(cam, "a", 20).run();
        new DispatchRunnable(cam, "b", 20).run();
        assertFalse(kept.f);
        assertEquals(List.of("a", "c"), new ArrayList<>(attached.keySet()));
        assertEquals(List.of("c"), cam.W);

        AtomicBoolean closed = new AtomicBoolean(), writing = new AtomicBoolean(true);
        new DispatchRunnable(new B.A0_2(() -> closed.set(true)), new Y4.e_2(null, writing, null), 24).run();
        assertTrue(closed.get());
        assertFalse(writing.get());
    }

    @Test
    public void pipelineCompleters() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        u.l_2 camera = new u.l_2(Runnable::run);
        u.J_2 pipeline = new u.J_2(camera, scheduler, TimeUnit.SECONDS.toNanos(5));
        assertEquals(1L, J2.e_2.l(new AnalyticsMethodHandler(camera, 5)).get());
        d5.c_2 preCapture = J2.e_2.l(new AnalyticsMethodHandler(new u.D(camera, pipeline), 7));
        assertTrue(pipeline.b);
        assertFalse(preCapture.isDone());
        assertNull(J2.e_2.l(new AnalyticsMethodHandler(new u.F_2(pipeline), 8)).get());
        assertTrue(preCapture.isDone());
        G.O_2 submitter = new G.O_2();
        d5.c_2 still = J2.e_2.l(new AnalyticsMethodHandler(pipeline, submitter));
        ((u.I_2) submitter.V.get(0)).W.b("shot");
        assertEquals("shot", still.get());
        J2.e_2.l(new AnalyticsMethodHandler(camera.V, 0));
        assertNotNull(camera.V.c);

        AnalyticsMethodHandler wait = new AnalyticsMethodHandler(pipeline, 0);
        assertSame(K.l_2.X, wait.apply(null));
        d5.c_2 converged = wait.apply(true);
        new DispatchRunnable(camera.V, TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, 1).build(), 19).run();
        assertFalse(converged.isDone());
        Object result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, 2).build();
        new DispatchRunnable(camera.V, result, 19).run();
        assertSame(result, converged.get(1, TimeUnit.SECONDS));
        assertTrue(((HashSet) camera.V.b).isEmpty());
        scheduler.shutdown();

        u.K0_2 zsl = new u.K0_2();
        AnalyticsMethodHandler reader = new AnalyticsMethodHandler(zsl, 0);
        for (Object image : new Object[]{1, null, 2, 3, 4}) {
            reader.a(() -> image);
        }
        reader.a(() -> { throw new IllegalStateException(); });
        assertEquals(List.of(2, 3, 4), new ArrayList<>(zsl.c.V));
    }
}
