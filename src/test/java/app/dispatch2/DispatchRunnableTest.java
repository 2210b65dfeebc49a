/*
 * Runs DispatchRunnable with different kinds against RTSP, encoder-surface, camera, player,
 * channel-reply, audio-recording and stream-copy targets. Each dispatch runs synchronously on the
 * calling thread. The RTSP client writes to an in-memory stream, so every response fed in can be
 * checked against the request it triggers. The executors are Runnable::run, so callbacks finish
 * before the assertions.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import app.bridge.AnalyticsMethodHandler;
import app.dispatch.TaskDispatcher;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Z4.L_2 events = new Z4.L_2(0);
  h1.m_2 client = new h1.m_2(events, "ua", Uri.parse("rtsp://u:p@host/s"), new h1.o_2(null, out, Runnable::run));
  V2.j_2 listener = new V2.j_2(client);

  static void dispatch(Object target, Object payload, int kind) {
    new DispatchRunnable(target, payload, kind).run();
  }

  /**
   * Clears the output first so the returned text is only what the client wrote in reaction to
   * these response lines.
   */
  String receive(String... lines) {
    out.reset();
    dispatch(listener, Z4.K_2.m(Arrays.asList(lines)), 3);
    return out.toString();
  }

  void send(int method) {
    client.b0.m(client.b0.i(method, null, Z4.i0_2.b(0, null, null), client.c0));
  }

  @Test
  public void rtspMessages() {
    send(4);
    assertTrue(out.toString().startsWith("OPTIONS rtsp://host/s RTSP/1.0\r\n"));
    // A 401 with a digest challenge makes the client resend OPTIONS with the next CSeq, 1, and an
    // Authorization header for user u.
    String retry = receive("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "");
    assertTrue(retry.startsWith("OPTIONS") && retry.contains("CSeq: 1\r\nAuthorization: Digest username=\"u\""));
    String describe = receive("RTSP/1.0 200 OK", "CSeq: 1", "Public: OPTIONS, DESCRIBE", "", "");
    assertTrue(describe.startsWith("DESCRIBE rtsp://host/s") && describe.contains("Accept: application/sdp"));
    // A 302 re-sends DESCRIBE to the Location, and later requests use that URI.
    String moved = receive("RTSP/1.0 302 Moved", "CSeq: 2", "Location: rtsp://other/t", "", "");
    assertTrue(moved.startsWith("DESCRIBE rtsp://other/t RTSP/1.0") && moved.contains("CSeq: 3"));
    // Lines after the blank line form the SDP body, which is handed on line by line.
    receive("RTSP/1.0 200 OK", "CSeq: 3", "", "v=0", "s=x");
    assertEquals(List.of("v=0", "s=x"), ((h1.G_2) listener.Y.Y).V);
    // A second response for an already answered CSeq produces no output.
    assertEquals("", receive("RTSP/1.0 200 OK", "CSeq: 3", "", ""));
    send(10);
    // timeout=30 in seconds becomes 30000 in g0.
    String play = receive("RTSP/1.0 200 OK", "CSeq: 4", "Session: abc;timeout=30", "Transport: RTP/AVP", "", "");
    assertTrue(play.startsWith("PLAY rtsp://other/t") && play.contains("Session: abc"));
    assertEquals(30000, client.g0);
    send(5);
    receive("RTSP/1.0 404 Not Found", "CSeq: 6", "", "");
    // The 404 to the PAUSE request is reported as method name and status.
    assertEquals("PAUSE 404", events.W);
    // A request from the server is refused with 405, echoing its CSeq along with the client's user
    // agent and session.
    assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: ua\r\nCSeq: 7\r\nSession: abc\r\n\r\n",
        receive("OPTIONS rtsp://host/s RTSP/1.0", "CSeq: 7", "", ""));
    // Eight sequence numbers, 0 to 7, have been used by this point.
    assertEquals(8, client.b0.W);
  }

  Surface surface;

  /**
   * Dispatches kind 0 with the surface as payload and returns the future that the wrapped callback
   * completes.
   */
  i0.k_2 provide(B.K0_2 request, Q.h_2 session) {
    var future = new i0.k_2();
    dispatch(new C4.b_2(request, new i0.i(future), session), surface, 0);
    return future;
  }

  @Test
  public void encoderSurface() throws Exception {
    surface = new Surface(new SurfaceTexture(0));
    var session = new Q.h_2();
    var request = new B.K0_2();
    // With a fresh session the future completes with null.
    assertNull(provide(request, session).get());
    // Only with state 2 and an encoder set is the encoder returned and the surface recorded on the
    // request.
    session.c = 2;
    session.g = new VideoEncoder() {};
    assertSame(session.g, provide(request, session).get());
    assertSame(surface, request.V);
    var updates = new ArrayList<Surface>();
    // Once j and its executor are set, the surface is also passed to j.
    session.j = (W.t_2) updates::add;
    session.i_2 = new J.j_2(Runnable::run);
    provide(request, session);
    assertEquals(List.of(surface), updates);
    // Kind 21 on the request's X moves the session to state 5.
    dispatch(request.X, new G.I0_2(0, surface), 21);
    assertEquals(5, session.c);
    var late = new Q.h_2();
    late.c = 2;
    // After that, a new session in state 2 also gets null and is moved to 5.
    assertNull(provide(request, late).get());
    assertEquals(5, late.c);
  }

  @Test
  public void cameraCapture() throws Exception {
    var camera = new u.l_2(Runnable::run);
    var update = new i0.k_2();
    // Kind 18 registers a listener in camera.V.b without completing the update future.
    dispatch(camera, new i0.i(update), 18);
    Set listeners = (Set) camera.V.b;
    assertFalse(update.isDone());
    var waiter = new u.L_2(null);
    camera.r(waiter);
    // After kind 23 with the waiter, one listener is left.
    dispatch(camera, waiter, 23);
    assertEquals(1, listeners.size());
    listeners.clear();
    u.k_2 pending = r -> false;
    camera.r(waiter);
    camera.r(pending);
    // A null result dispatched with kind 19 completes the waiter and drops it, while the listener
    // that returns false stays registered.
    dispatch(camera.V, null, 19);
    assertEquals(Set.of(pending), listeners);
    assertTrue(waiter.b.isDone());

    var cam = new u.y_2();
    Map attached = (Map) cam.V.X;
    G.Q0_2 kept = new G.Q0_2(), dropped = new G.Q0_2(), other = new G.Q0_2();
    // kept has both flags set, dropped only f, and other both.
    kept.e = kept.f = dropped.f = other.e = other.f = true;
    attached.putAll(Map.of("a", kept, "b", dropped, "c", other));
    dispatch(cam, "a", 20);
    dispatch(cam, "b", 20);
    // Dispatching "b" removes it from the map while "a" stays, and W ends up holding only "c".
    assertEquals(Set.of("a", "c"), attached.keySet());
    assertEquals(List.of("c"), cam.W);
    AtomicBoolean closed = new AtomicBoolean(), writing = new AtomicBoolean(true);
    // Kind 24 runs the close callback and clears the writing flag.
    dispatch(new B.A0_2(() -> closed.set(true)), new Y4.e_2(null, writing, null), 24);
    assertTrue(closed.get() && !writing.get());

    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    var pipeline = new u.J_2(camera, scheduler, TimeUnit.SECONDS.toNanos(5));
    assertEquals(2L, J2.e_2.l(new AnalyticsMethodHandler(camera, 5)).get());
    // Mode 7 sets pipeline.b; the later mode 8 call returns null and completes this future too.
    d5.c_2 preCapture = J2.e_2.l(new AnalyticsMethodHandler(new u.D(camera, pipeline), 7));
    assertTrue(pipeline.b);
    assertNull(J2.e_2.l(new AnalyticsMethodHandler(new u.F_2(pipeline), 8)).get());
    assertTrue(preCapture.isDone());
    listeners.clear();
    var wait = new AnalyticsMethodHandler(pipeline, 0);
    // Given null, the wait returns K.l_2.X at once; given true, it returns a future.
    assertSame(K.l_2.X, wait.apply(null));
    d5.c_2 converged = wait.apply(true);
    for (int state = 1; state < 3; state++) {
      // That future completes only once CONTROL_AE_STATE is 2 (CONTROL_AE_STATE_CONVERGED); state
      // 1 leaves it pending.
      dispatch(camera.V, TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, state).build(), 19);
      assertEquals(state == 2, converged.isDone());
    }
    scheduler.shutdown();
    var zsl = new u.K0_2();
    var reader = new AnalyticsMethodHandler(zsl, 0);
    // Of 1, null, 2, 3 and 4, the null is skipped and only the last three remain.
    for (Object image : new Object[]{1, null, 2, 3, 4}) reader.a(() -> image);
    assertEquals(List.of(2, 3, 4), new ArrayList<>(zsl.c.V));
  }

  @Test
  public void playerEvents() {
    var player = new V0.E_2();
    var playerListener = new V2.d_2(0, new V0.B_2(player), null, false);
    var cues = new O0.a0_2();
    // Kind 11 stores the cue group on the player and queues event 25 carrying it.
    dispatch(playerListener, cues, 11);
    Object[] cueEvent = (Object[]) player.g0.V.get(0);
    assertTrue(player.i1 == cues && cueEvent[0].equals(25) && ((V0.z) cueEvent[1]).V == cues);
    dispatch(playerListener, new O0.p_2(), 12);
    assertNotNull(player.U0);
    var counters = new V0.h_2();
    // Kind 13 clears what kind 12 set and sends events 1017 and 1020, the second of which carries
    // the counters.
    dispatch(playerListener, counters, 13);
    assertNull(player.U0);
    List<Object[]> sent = player.A0.V;
    assertEquals(List.of(1017, 1020), List.of(sent.get(0)[1], sent.get(1)[1]));
    assertSame(counters, ((B.y_2) sent.get(1)[2]).W);
  }

  @Test
  public void channelReplies() {
    var reply = new R5.i(null);
    // A null target is ignored without throwing.
    dispatch(null, "lost", 1);
    dispatch(reply, "a", 1);
    dispatch(reply, "b", 15);
    // The first reply wins, and a later kind 15 leaves it unchanged.
    assertEquals("a", reply.c);
    // A second success on the same reply throws IllegalStateException.
    assertThrows(IllegalStateException.class, new DispatchRunnable(reply, "c", 1)::run);
    var last = new R5.i(null);
    new R5.i(last).success(7);
    // Forwarding to another reply is posted to the main looper, so the value appears only after
    // idling.
    assertNull(last.c);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(7, last.c);
    new TaskDispatcher(0).m(List.of("code", "msg", "x"));
    // m reads the third element, so a two-element list throws.
    assertThrows(IndexOutOfBoundsException.class, () -> new TaskDispatcher(0).m(List.of("code", "msg")));
  }

  @Test
  public void audioRecordingLoop() throws Exception {
    var states = new x2.h_2();
    S5.h_2 stateSink = new S5.h_2(), audioSink = new S5.h_2();
    states.V = stateSink;
    var stream = new x5.a_2();
    stream.V = audioSink;
    var recorder = new W5.f0_2(new q5.d_2(null, 16000, 1), new w5.a_2(states), stream);
    var started = new CountDownLatch(1);
    // The loop runs on its own thread and counts down started when it begins.
    var loop = new Thread(new DispatchRunnable(recorder, started, 25));
    loop.start();
    started.await();
    while (audioSink.V.isEmpty()) shadowOf(Looper.getMainLooper()).idle();
    ((AtomicBoolean) recorder.g).set(true);
    Semaphore gate = (Semaphore) recorder.h;
    while (!gate.hasQueuedThreads()) Thread.sleep(5);
    recorder.i.set(false);
    gate.release();
    loop.join();
    shadowOf(Looper.getMainLooper()).idle();
    // States 1, 0 and 2 arrive in that order over the run.
    assertEquals(List.of(1, 0, 2), stateSink.V);
    stateSink.V.clear();
    // An unwritable path makes the loop report "-1" and then state 2, without a thread.
    dispatch(new W5.f0_2(new q5.d_2("/no/dir/a.pcm", 16000, 1), new w5.a_2(states), stream),
        new CountDownLatch(1), 25);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("-1", 2), List.of(((Object[]) stateSink.V.get(0))[0], stateSink.V.get(1)));
  }

  @Test
  public void tikaAndAttribution() throws Exception {
    var copy = new ByteArrayOutputStream();
    // Kind 8 copies the input stream to the output.
    dispatch(new ByteArrayInputStream("doc".getBytes()), copy, 8);
    assertEquals("doc", copy.toString());
    Process cat = new ProcessBuilder("cat").start();
    // Kind 9 writes the stream into the process's stdin, and cat echoes it back.
    dispatch(cat, new ByteArrayInputStream("text".getBytes()), 9);
    assertEquals("text", new String(cat.getInputStream().readAllBytes()));
    var processor = new org.apache.tika.pipes.async.AsyncProcessor();
    var counted = new AtomicBoolean();
    org.apache.tika.pipes.pipesiterator.TotalCounter counter = () -> counted.set(true);
    // Kind 10 stores the counter on the processor and calls it.
    dispatch(processor, counter, 10);
    assertTrue(counted.get() && processor.V == counter);
    var plugin = new com.bytedance.plugin.attribution.b_2();
    var data = new org.json.JSONObject();
    // Kind 14 hands the JSON object to the plugin.
    dispatch(data, plugin, 14);
    assertSame(data, plugin.V);
  }
}
