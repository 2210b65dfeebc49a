package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.dispatch2.DispatchRunnable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerCallbacksTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void executorsAndQueues() {
        List<Runnable> posted = new ArrayList<>();
        J.j_2 sequential = new J.j_2(posted::add);
        List<String> ran = new ArrayList<>();
        sequential.execute(() -> ran.add("a"));
        sequential.execute(() -> { throw new IllegalStateException(); });
        sequential.execute(() -> { ran.add("b"); Thread.currentThread().interrupt(); });
        sequential.execute(() -> ran.add("interrupted " + Thread.currentThread().isInterrupted()));
        assertEquals(1, posted.size());
        posted.get(0).run();
        assertEquals(List.of("a", "b", "interrupted false"), ran);
        assertTrue(Thread.interrupted());
        assertEquals(1, sequential.Y);
        assertEquals(1, sequential.Z);
        sequential.execute(() -> { throw new AssertionError(); });
        assertThrows(AssertionError.class, posted.get(1)::run);
        assertEquals(1, sequential.Y);

        R6.d_2 runner = new R6.d_2(new R5.n_2(Runnable::run));
        R6.c_2 queue = new R6.c_2(runner, "q");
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
        assertNull(queue.d);
        assertEquals(2, runner.g);

        Handler handler = new Handler(Looper.getMainLooper());
        J.c_2 timeout = new J.c_2(() -> fail());
        B.H0_2 scheduled = new B.H0_2();
        scheduled.W = handler;
        scheduled.Y = timeout;
        handler.postDelayed(timeout, 1000);
        new TaskRunner(scheduled, 3).run();
        assertFalse(handler.hasCallbacks(timeout));
        i0.k_2 future = new i0.k_2();
        new TaskRunner(future, 5).run();
        assertTrue(future.isCancelled());
        K.n_2 holder = new K.n_2();
        holder.V = holder.W = "x";
        new TaskRunner(holder, 6).run();
        assertNull(holder.V);
        assertNull(holder.W);
        androidx.lifecycle.B_2 live = new androidx.lifecycle.B_2();
        live.f = "posted";
        new TaskRunner(live, 22).run();
        assertEquals("posted", live.e);
        assertSame(androidx.lifecycle.B_2.k, live.f);
    }

    @Test
    public void uiHelpers() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        view.layout(0, 0, 100, 10);
        new TaskRunner(view, 11).run();
        assertEquals(60, view.getLayoutParams().height);
        androidx.fragment.app.q_2 dialogFragment = new androidx.fragment.app.q_2();
        dialogFragment.m1 = new Dialog(context);
        List<Object> dismissed = new ArrayList<>();
        dialogFragment.e1 = dismissed::add;
        new TaskRunner(dialogFragment, 19).run();
        assertEquals(List.of(dialogFragment.m1), dismissed);
        androidx.fragment.app.v_2 fragment = new androidx.fragment.app.v_2();
        new TaskRunner(fragment, 20).run();
        assertTrue(fragment.postponed);
        fragment.R0 = view;
        new TaskRunner(fragment, 20).run();
        assertFalse(fragment.postponed);
        androidx.fragment.app.P_2 manager = new androidx.fragment.app.P_2();
        manager.pending.add(() -> dismissed.add("pending"));
        new TaskRunner(manager, 21).run();
        assertEquals("pending", dismissed.get(1));
        com.bumptech.glide.l_2 requests = new com.bumptech.glide.l_2(new com.bumptech.glide.l_2.Lifecycle());
        new TaskRunner(requests, 23).run();
        assertEquals(List.of(requests), requests.X.listeners);

        g2.e_2 scroller = new g2.e_2();
        new TaskRunner(scroller, 24).run();
        assertEquals(0, scroller.v);
        scroller.v = 2;
        scroller.u.setCurrentFraction(0.7f);
        new TaskRunner(scroller, 24).run();
        assertEquals(3, scroller.v);
        assertTrue(scroller.u.isStarted());
        assertEquals(500, scroller.u.getDuration());

        RecyclerView list = new RecyclerView(context);
        new TaskRunner(list, 25).run();
        list.P0 = new g2.b_2();
        new TaskRunner(list, 25).run();
        list.P0.e.add("removal");
        assertThrows(IllegalStateException.class, new TaskRunner(list, 25)::run);
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager();
        layout.b = list;
        layout.gapsFound = true;
        new TaskRunner(layout, 26).run();
        assertFalse(layout.gapsFound);
        assertTrue(list.isLayoutRequested());

        boolean[] prepare = {true};
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class},
                (proxy, method, args) -> method.getName().equals("onCreatePanelMenu") ? ((Menu) args[1]).add("item") != null : prepare[0]);
        l.k_2 menu = new l.k_2(context);
        h.F_2 actionBar = new h.F_2(new h.s_2(callback), menu);
        menu.add("old");
        new TaskRunner(actionBar, 27).run();
        assertEquals("item", menu.getItem(0).getTitle());
        assertEquals(1, menu.size());
        prepare[0] = false;
        new TaskRunner(actionBar, 27).run();
        assertEquals(0, menu.size());

        m.v0_2 button = new m.v0_2(context);
        button.x0 = () -> {};
        new TaskRunner(button, 28).run();
        assertNull(button.x0);
        Toolbar toolbar = new Toolbar(context);
        new TaskRunner(toolbar, 99).run();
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
        J4.a_2 client = new J4.a_2();
        K4.j_2 connection = new K4.j_2(client);
        List<Object> done = new ArrayList<>();
        connection.a.add(() -> done.add("call"));
        new TaskRunner(connection, 7).run();
        assertEquals(List.of("call"), done);
        new TaskRunner(new K4.i(connection), 8).run();
        assertFalse(client.connected);
        assertEquals("J4.a_2 disconnecting because it was signed out.", client.disconnectReason);
        M2.b_2 billing = new M2.b_2();
        billing.a = 1;
        billing.g = "service";
        new TaskRunner(new M2.s_2(billing, done::add), 10).run();
        assertEquals(0, billing.a);
        assertNull(billing.g);
        assertSame(M2.w_2.k, done.get(1));
        M2.u_2 event = (M2.u_2) billing.f.logged.get(0);
        assertEquals(24, event.a);
        assertSame(M2.w_2.k, event.c);
    }
}
