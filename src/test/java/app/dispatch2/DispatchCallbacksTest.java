package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dispatch.TaskDispatcher;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchCallbacksTest {
    @Test
    public void playerEvents() {
        V0.E_2 player = new V0.E_2();
        V2.d_2 listener = new V2.d_2(0, new V0.B_2(player), null, false);
        O0.a0_2 cues = new O0.a0_2();
        new DispatchRunnable(listener, cues, 11).run();
        assertSame(cues, player.i1);
        Object[] cueEvent = (Object[]) player.g0.V.get(0);
        assertEquals(25, cueEvent[0]);
        assertSame(cues, ((V0.z) cueEvent[1]).V);
        O0.p_2 format = new O0.p_2();
        new DispatchRunnable(listener, format, 12).run();
        assertSame(format, player.U0);
        V0.h_2 counters = new V0.h_2();
        new DispatchRunnable(listener, counters, 13).run();
        assertNull(player.U0);
        List<Object[]> sent = player.A0.V;
        assertEquals(1017, sent.get(0)[1]);
        assertEquals(1020, sent.get(1)[1]);
        assertSame(counters, ((B.y_2) sent.get(1)[2]).W);
        List<Object> seen = new ArrayList<>();
        new DispatchRunnable((R0.c_2) seen::add, "v", 5).run();
        assertEquals(List.of("v"), seen);
        l1.P_2 period = new l1.P_2();
        t1.y_2 seekMap = new t1.y_2() {};
        new DispatchRunnable(period, seekMap, 6).run();
        assertSame(seekMap, period.V);
    }

    @Test
    public void channelReplies() {
        R5.i reply = new R5.i(null);
        new DispatchRunnable(null, "lost", 1).run();
        new DispatchRunnable(reply, "a", 1).run();
        new DispatchRunnable(reply, "b", 15).run();
        assertEquals("a", reply.c);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(reply, "c", 1).run());
        R5.i last = new R5.i(null);
        new R5.i(last).success(7);
        assertNull(last.c);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, last.c);
        TaskDispatcher dispatcher = new TaskDispatcher(0);
        for (Object answer : new Object[]{List.of("code", "msg", "x"), List.of(), "none"}) {
            for (int kind = 0; kind < 3; kind++) {
                new TaskDispatcher(kind).m(answer);
            }
        }
        assertThrows(IndexOutOfBoundsException.class, () -> dispatcher.m(List.of("code", "msg")));
    }

    @Test
    public void audioRecordingLoop() throws Exception {
        x2.h_2 states = new x2.h_2();
        S5.h_2 stateSink = new S5.h_2(), audioSink = new S5.h_2();
        states.V = stateSink;
        x5.a_2 stream = new x5.a_2();
        stream.V = audioSink;
        W5.f0_2 recorder = new W5.f0_2(new q5.d_2(null, 16000, 1), new w5.a_2(states), stream);
        CountDownLatch started = new CountDownLatch(1);
        Thread loop = new Thread(new DispatchRunnable(recorder, started, 25));
        loop.start();
        started.await();
        ((AtomicBoolean) recorder.g).set(true);
        Semaphore gate = (Semaphore) recorder.h;
        while (!gate.hasQueuedThreads()) {
            Thread.sleep(5);
        }
        recorder.i.set(false);
        gate.release();
        loop.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 0, 2), stateSink.V);
        assertTrue(audioSink.V.get(0) instanceof byte[]);

        stateSink.V.clear();
        new DispatchRunnable(new W5.f0_2(new q5.d_2("/no/such/dir/a.pcm", 16000, 1), new w5.a_2(states), stream),
                new CountDownLatch(1), 25).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-1", ((Object[]) stateSink.V.get(0))[0]);
        assertEquals(2, stateSink.V.get(1));
    }

    @Test
    public void tikaAndAttribution() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DispatchRunnable(new ByteArrayInputStream("copy".getBytes()), out, 8).run();
        assertEquals("copy", out.toString());
        Process cat = new ProcessBuilder("cat").start();
        new DispatchRunnable(cat, new ByteArrayInputStream("piped".getBytes()), 9).run();
        assertEquals("piped", new String(cat.getInputStream().readAllBytes()));
        AsyncProcessor processor = new AsyncProcessor();
        AtomicBoolean counting = new AtomicBoolean();
        new DispatchRunnable(processor, (org.apache.tika.pipes.pipesiterator.TotalCounter) () -> counting.set(true), 10).run();
        assertTrue(counting.get());
        JSONObject data = new JSONObject();
        com.bytedance.plugin.attribution.b_2 plugin = new com.bytedance.plugin.attribution.b_2();
        new DispatchRunnable(data, plugin, 14).run();
        assertSame(data, plugin.V);
    }
}
