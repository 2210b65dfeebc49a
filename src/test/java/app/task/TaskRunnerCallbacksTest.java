package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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

  static void run(Object target, int kind) {
    new TaskRunner(target, kind).run();
  }

  @Test
  public void executorsAndQueues() {
    List<Runnable> posted = new ArrayList<>();
    var sequential = new J.j_2(posted::add);
    List<String> ran = new ArrayList<>();
    sequential.execute(() -> ran.add("a"));
    sequential.execute(() -> { throw new IllegalStateException(); });
    sequential.execute(() -> { ran.add("b"); Thread.currentThread().interrupt(); });
    sequential.execute(() -> ran.add("interrupted " + Thread.currentThread().isInterrupted()));
    posted.get(0).run();
    assertEquals(List.of("a", "b", "interrupted false"), ran);
    assertTrue(Thread.interrupted());
    assertEquals(List.of(1, 1L), List.of(sequential.Y, sequential.Z));
    sequential.execute(() -> { throw new AssertionError(); });
    assertThrows(AssertionError.class, posted.get(1)::run);
    assertEquals(1, sequential.Y);

    var runner = new R6.d_2(new R5.n_2(Runnable::run));
    var queue = new R6.c_2(runner, "q");
    String thread = Thread.currentThread().getName();
    List<String> names = new ArrayList<>();
    queue.a(new R6.a_2("job") {
      public long a() {
        names.add(Thread.currentThread().getName());
        return names.size() == 1 ? 1000L : -1L;
      }
    }, 0);
    assertEquals(List.of("job", "job"), names);
    assertThrows(IllegalStateException.class, () -> queue.a(new R6.a_2("bad") {
      public long a() {
        throw new IllegalStateException();
      }
    }, 0));
    assertEquals(thread, Thread.currentThread().getName());
    assertEquals(2, runner.g);

    var handler = new Handler(Looper.getMainLooper());
    var timeout = new J.c_2(() -> fail());
    var scheduled = new B.H0_2();
    scheduled.W = handler;
    scheduled.Y = timeout;
    handler.postDelayed(timeout, 1000);
    run(scheduled, 3);
    assertFalse(handler.hasCallbacks(timeout));
    var future = new i0.k_2();
    run(future, 5);
    assertTrue(future.isCancelled());
    var holder = new K.n_2();
    holder.V = holder.W = "x";
    run(holder, 6);
    assertTrue(holder.V == null && holder.W == null);
    var live = new androidx.lifecycle.B_2();
    live.f = "posted";
    run(live, 22);
    assertEquals("posted", live.e);
    assertSame(androidx.lifecycle.B_2.k, live.f);
  }

  @Test
  public void uiHelpers() {
    var view = new View(context);
    view.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
    view.layout(0, 0, 100, 10);
    run(view, 11);
    assertEquals(60, view.getLayoutParams().height);
    var dialogFragment = new androidx.fragment.app.q_2();
    dialogFragment.m1 = new Dialog(context);
    List<Object> dismissed = new ArrayList<>();
    dialogFragment.e1 = dismissed::add;
    run(dialogFragment, 19);
    assertEquals(List.of(dialogFragment.m1), dismissed);
    var fragment = new androidx.fragment.app.v_2();
    run(fragment, 20);
    assertTrue(fragment.postponed);
    fragment.R0 = view;
    run(fragment, 20);
    assertFalse(fragment.postponed);
    var manager = new androidx.fragment.app.P_2();
    manager.pending.add(() -> dismissed.add("pending"));
    run(manager, 21);
    assertEquals("pending", dismissed.get(1));
    var requests = new com.bumptech.glide.l_2(new com.bumptech.glide.l_2.Lifecycle());
    run(requests, 23);
    assertEquals(List.of(requests), requests.X.listeners);

    var scroller = new g2.e_2();
    run(scroller, 24);
    assertEquals(0, scroller.v);
    scroller.v = 2;
    scroller.u.setCurrentFraction(0.7f);
    run(scroller, 24);
    assertTrue(scroller.v == 3 && scroller.u.isStarted() && scroller.u.getDuration() == 500);

    var list = new RecyclerView(context);
    list.P0 = new g2.b_2();
    run(list, 25);
    list.P0.e.add("removal");
    assertThrows(IllegalStateException.class, new TaskRunner(list, 25)::run);
    var layout = new StaggeredGridLayoutManager();
    layout.b = list;
    layout.gapsFound = true;
    run(layout, 26);
    assertTrue(!layout.gapsFound && list.isLayoutRequested());

    boolean[] prepare = {true};
    Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[]{Window.Callback.class},
        (proxy, method, args) -> method.getName().equals("onCreatePanelMenu") ? ((Menu) args[1]).add("item") != null : prepare[0]);
    var menu = new l.k_2(context);
    var actionBar = new h.F_2(new h.s_2(callback), menu);
    menu.add("old");
    run(actionBar, 27);
    assertEquals("item", menu.getItem(0).getTitle());
    prepare[0] = false;
    run(actionBar, 27);
    assertEquals(0, menu.size());

    var button = new m.v0_2(context);
    button.x0 = () -> {};
    run(button, 28);
    assertNull(button.x0);
    var toolbar = new androidx.appcompat.widget.Toolbar(context);
    run(toolbar, 99);
    assertTrue(toolbar.overflowShown);
    List<Typeface> loaded = new ArrayList<>();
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
    List<Object> done = new ArrayList<>();
    connection.a.add(() -> done.add("call"));
    run(connection, 7);
    assertEquals(List.of("call"), done);
    run(new K4.i(connection), 8);
    assertFalse(client.connected);
    assertEquals("J4.a_2 disconnecting because it was signed out.", client.disconnectReason);
    var billing = new M2.b_2();
    billing.a = 1;
    billing.g = "service";
    run(new M2.s_2(billing, done::add), 10);
    assertTrue(billing.a == 0 && billing.g == null && done.get(1) == M2.w_2.k);
    M2.u_2 event = (M2.u_2) billing.f.logged.get(0);
    assertTrue(event.a == 24 && event.c == M2.w_2.k);
  }
}
