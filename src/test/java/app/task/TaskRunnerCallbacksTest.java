/*
 * Exercises TaskRunner, which applies an action picked by an integer kind to a target object,
 * against many small targets under Robolectric. Each test builds a target, sets the fields that
 * kind reads, runs it once through the helper, and asserts on the target's state afterwards. Kinds
 * are grouped by test: executors and queues, view and fragment helpers, and connection and billing
 * callbacks.
 */
package app.task;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.*;
import android.view.*;
import androidx.recyclerview.widget.*;
import app.dispatch2.DispatchRunnable;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerCallbacksTest {
  Context context = RuntimeEnvironment.getApplication();

  /**
   * A fresh runner per call, so the only input besides the target is the kind number.
   */
  static void run(Object target, int kind) {
    new TaskRunner(target, kind).run();
  }

  @Test
  public void executorsAndQueues() throws Exception {
    var posted = new ArrayList<Runnable>();
    // The executor hands its work to posted::add. One posted runnable is expected to drain all
    // three tasks.
    var sequential = new J.j_2(posted::add);
    var ran = new ArrayList<String>();
    sequential.execute(() -> ran.add("a"));
    sequential.execute(() -> { throw new IllegalStateException(); });
    sequential.execute(() -> ran.add("b"));
    posted.get(0).run();
    // The throwing task is expected not to stop the queue: "b" still runs after it.
    assertEquals(List.of("a", "b"), ran);
    assertEquals(List.of(1, 1L), List.of(sequential.Y, sequential.Z));

    // The inner executor runs tasks inline, so the job runs on the test thread. It returns 1000 on
    // its first run and -1 on its second, and the test expects exactly two runs.
    var runner = new R6.d_2(new R5.n_2(Runnable::run));
    var queue = new R6.c_2(runner, "q");
    String thread = Thread.currentThread().getName();
    var names = new ArrayList<String>();
    queue.a(new R6.a_2("job") {
      public long a() {
        names.add(Thread.currentThread().getName());
        return names.size() == 1 ? 1000L : -1L;
      }
    }, 0);
    assertEquals(List.of("job", "job"), names);
    assertEquals(thread, Thread.currentThread().getName());
    assertEquals(1, runner.g);
    // The reference-queue cleanup thread ends when it is interrupted.
    var cleanup = new Thread(new TaskRunner(new callback.CallbackHandler(null), 14));
    // Daemon, so a thread that ignored the interrupt could not keep the JVM alive. The join waits
    // at most five seconds before the alive check.
    cleanup.setDaemon(true);
    cleanup.start();
    cleanup.interrupt();
    cleanup.join(5000);
    assertFalse(cleanup.isAlive());

    var handler = new Handler(Looper.getMainLooper());
    // The timeout fails the test if it ever runs. Kind 3 is expected to remove it from the handler
    // before it fires.
    var timeout = new J.c_2(() -> fail());
    var scheduled = new B.H0_2();
    scheduled.W = handler;
    scheduled.Y = timeout;
    handler.postDelayed(timeout, 1000);
    run(scheduled, 3);
    assertFalse(handler.hasCallbacks(timeout));
    var live = new androidx.lifecycle.B_2();
    live.f = "posted";
    run(live, 22);
    // After the run, e holds the value that was in f, and f is reset to the class's k marker.
    assertTrue(live.e.equals("posted") && live.f == androidx.lifecycle.B_2.k);
  }

  @Test
  public void uiHelpers() {
    var view = new View(context);
    view.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
    view.layout(0, 0, 100, 10);
    // The view starts 10 high, and kind 11 is expected to set its layout height to 60.
    run(view, 11);
    assertEquals(60, view.getLayoutParams().height);
    var dialogFragment = new androidx.fragment.app.q_2();
    dialogFragment.m1 = new Dialog(context);
    var dismissed = new ArrayList<Object>();
    dialogFragment.e1 = dismissed::add;
    // Kind 19 is expected to hand the fragment's dialog to the dismiss listener exactly once.
    run(dialogFragment, 19);
    assertEquals(List.of(dialogFragment.m1), dismissed);
    var fragment = new androidx.fragment.app.v_2();
    fragment.R0 = view;
    run(fragment, 20);
    assertFalse(fragment.postponed);
    var requests = new com.bumptech.glide.l_2(new com.bumptech.glide.l_2.Lifecycle());
    run(requests, 23);
    assertEquals(List.of(requests), requests.X.listeners);

    var scroller = new g2.e_2();
    scroller.v = 2;
    scroller.u.setCurrentFraction(0.7f);
    run(scroller, 24);
    // The counter is expected to step from 2 to 3, and the animator to restart with a 500 ms
    // duration.
    assertTrue(scroller.v == 3 && scroller.u.isStarted() && scroller.u.getDuration() == 500);

    var list = new RecyclerView(context);
    var layout = new StaggeredGridLayoutManager();
    layout.b = list;
    layout.gapsFound = true;
    // Kind 26 is expected to clear the gaps flag and request a layout on the attached list.
    run(layout, 26);
    assertTrue(!layout.gapsFound && list.isLayoutRequested());

    // A one-element array, so the proxy lambda sees later changes to the flag.
    boolean[] prepare = {true};
    var menu = new l.k_2(context);
    // The proxied window callback adds "item" and returns true for onCreatePanelMenu. Every other
    // callback returns the current prepare flag.
    var actionBar = new h.F_2(new h.s_2((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[]{Window.Callback.class},
        (proxy, method, args) -> method.getName().equals("onCreatePanelMenu") ? menu.add("item") != null : prepare[0])), menu);
    menu.add("old");
    // The stale "old" entry is replaced, so the menu is expected to be rebuilt on each run.
    run(actionBar, 27);
    assertEquals("item", menu.getItem(0).getTitle());
    prepare[0] = false;
    // When prepare returns false, the rebuilt menu is expected to end empty.
    run(actionBar, 27);
    assertEquals(0, menu.size());

    var toolbar = new androidx.appcompat.widget.Toolbar(context);
    run(toolbar, 99);
    assertTrue(toolbar.overflowShown);
    var loaded = new ArrayList<Typeface>();
    // Kind 7 is expected to deliver the typeface argument to the callback's e method.
    new DispatchRunnable(new N1.e_2() {
      public void e(Typeface typeface) {
        loaded.add(typeface);
      }
    }, Typeface.DEFAULT, 7).run();
    assertEquals(List.of(Typeface.DEFAULT), loaded);
  }

  @Test
  public void playSignInAndBilling() {
    var client = new J4.a_2();
    var connection = new K4.j_2(client);
    var done = new ArrayList<Object>();
    connection.a.add(() -> done.add("call"));
    // Kind 7 on the connection is expected to run its queued calls.
    run(connection, 7);
    assertEquals(List.of("call"), done);
    // Kind 8 is expected to disconnect the client and record why.
    run(new K4.i(connection), 8);
    assertFalse(client.connected);
    assertEquals("J4.a_2 disconnecting because it was signed out.", client.disconnectReason);
    var billing = new M2.b_2();
    billing.a = 1;
    billing.g = "service";
    // Kind 10 is expected to reset the billing state, hand the listener the k result, and log one
    // event with code 24.
    run(new M2.s_2(billing, done::add), 10);
    assertTrue(billing.a == 0 && billing.g == null && done.get(1) == M2.w_2.k);
    M2.u_2 event = (M2.u_2) billing.f.logged.get(0);
    assertTrue(event.a == 24 && event.c == M2.w_2.k);
  }
}
