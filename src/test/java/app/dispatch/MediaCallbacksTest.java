package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;

import app.bridge.AnalyticsMethodHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaCallbacksTest {
    @Test
    public void extractorsAndMedia() throws Exception {
        String[] names = {"a_2", "c_2", "d_2", "B_2", "E_2", "d_2"};
        for (int kind = 4; kind < 10; kind++) {
            androidx.media3.extractor.Extractor[] made = new TaskDispatcher(kind).createExtractors();
            assertEquals(names[kind - 4], new TaskDispatcher(17).apply(made[0]));
        }
        Z1.E_2 ts = (Z1.E_2) new TaskDispatcher(8).createExtractors()[0];
        assertSame(Q1.j_2.l0, ts.c);
        assertThrows(ClassNotFoundException.class, new TaskDispatcher(26)::loadExtractorConstructor);
        assertThrows(ClassNotFoundException.class, new TaskDispatcher(27)::loadExtractorConstructor);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] data = png.toByteArray();
        assertEquals(3, TaskDispatcher.decodeBitmap(data, data.length).getWidth());
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        d1.d_2 error = assertThrows(d1.d_2.class, () -> TaskDispatcher.decodeBitmap(new byte[4], 2));
        assertEquals("Could not decode image data with BitmapFactory. (data.length = 4, input length = 2)", error.getMessage());

        l1.e0_2 tracks = new l1.e0_2(new O0.S_2(1), new O0.S_2(2));
        assertEquals(List.of(1, 2), new TaskDispatcher(10).apply(new b1.q_2(tracks)));
        assertEquals(List.of(1, 2), new TaskDispatcher(18).apply((l1.y_2) () -> tracks));
        assertEquals(List.of("v"), new TaskDispatcher(3).apply(new m1.h_2("v")));
        assertEquals(List.of("v"), new TaskDispatcher(15).apply(new m1.h_2("v")));
        Q1.a_2 text = new Q1.a_2("b", "c");
        assertEquals("b", new TaskDispatcher(23).apply(text));
        assertEquals("c", new TaskDispatcher(24).apply(text));
        assertEquals(true, new TaskDispatcher(28).apply(null));
        assertNull(new TaskDispatcher(0).apply(null));
        assertFalse(new TaskDispatcher(0).a(new View(RuntimeEnvironment.getApplication())));
        assertSame(m7.a_2.V, new TaskDispatcher(0).c(new m7.b_2() {}));

        assertThrows(IllegalArgumentException.class, () -> new TaskDispatcher(14).accept(null));
        new TaskDispatcher(19).accept(new l1.U_2("b"));
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(19).accept(new l1.U_2(null)));
        IOException io = new IOException();
        assertSame(io, assertThrows(IOException.class, () -> new TaskDispatcher(21).accept(io)));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new TaskDispatcher(0).accept(executor);
        assertTrue(executor.isShutdown());

        AnalyticsMethodHandler flac = new AnalyticsMethodHandler(new t1.r_2(48000, 100000), 0);
        assertEquals(12000, flac.b(250000));
        assertEquals(99999, flac.b(10000000));
        assertEquals(0, flac.b(-5));
        O0.S_2 group = new O0.S_2(2, new O0.p_2(), new O0.p_2());
        o1.j_2 parameters = new o1.j_2();
        List<o1.g_2> infos = new AnalyticsMethodHandler(parameters, 0).e(3, group, new int[]{4, 0});
        assertEquals(2, infos.size());
        o1.g_2 second = infos.get(1);
        assertEquals(List.of(3, 1, 0), List.of(second.a, second.c, second.e));
        assertSame(parameters, second.d);
        assertSame(group, second.b);
    }
}
