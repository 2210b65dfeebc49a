/*
 * Checks TaskDispatcher modes that map media objects to results, consume values, and decode
 * bitmaps. It also checks two AnalyticsMethodHandler wrappers: sample-index conversion over a
 * stream info, and track selection over parameters. The integer passed to each constructor selects
 * the behaviour.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import app.bridge.AnalyticsMethodHandler;
import java.io.*;
import java.util.List;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaCallbacksTest {
  @Test
  public void extractorsAndMedia() throws Exception {
    String[] names = {"a_2", "c_2", "d_2", "B_2", "E_2", "d_2"};
    // Kinds 4 to 9 each produce extractors, and mode 17 turns the first of them into a name; kinds
    // 6 and 9 both give d_2.
    for (int kind = 4; kind < 10; kind++)
      assertEquals(names[kind - 4], new TaskDispatcher(17).apply(new TaskDispatcher(kind).createExtractors()[0]));
    // Kind 26 names a class that cannot be loaded, and the ClassNotFoundException propagates.
    assertThrows(ClassNotFoundException.class, new TaskDispatcher(26)::loadExtractorConstructor);

    var png = new ByteArrayOutputStream();
    // A real 3×2 PNG, so that decoding can be checked by its width.
    Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    byte[] data = png.toByteArray();
    assertEquals(3, TaskDispatcher.decodeBitmap(data, data.length).getWidth());
    // Without this, Robolectric would return a bitmap for invalid data instead of failing.
    org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
    d1.d_2 error = assertThrows(d1.d_2.class, () -> TaskDispatcher.decodeBitmap(new byte[4], 2));
    // The message reports both the array length (4) and the length that was passed (2).
    assertEquals("Could not decode image data with BitmapFactory. (data.length = 4, input length = 2)", error.getMessage());

    var tracks = new l1.e0_2(new O0.S_2(1), new O0.S_2(2));
    assertEquals(List.of(1, 2), new TaskDispatcher(10).apply(new b1.q_2(tracks)));
    assertEquals(List.of(1, 2), new TaskDispatcher(18).apply((l1.y_2) () -> tracks));
    assertEquals(List.of("v"), new TaskDispatcher(3).apply(new m1.h_2("v")));
    var text = new Q1.a_2("b", "c");
    assertEquals(List.of("b", "c"), List.of(new TaskDispatcher(23).apply(text), new TaskDispatcher(24).apply(text)));
    // Mode 28 returns true regardless of input, while mode 0 returns null.
    assertEquals(true, new TaskDispatcher(28).apply(null));
    assertNull(new TaskDispatcher(0).apply(null));

    // Consumers: 14 rejects null, 19 throws NPE on an object wrapping null, 21 rethrows the same
    // IOException, and 0 shuts down an executor.
    assertThrows(IllegalArgumentException.class, () -> new TaskDispatcher(14).accept(null));
    assertThrows(NullPointerException.class, () -> new TaskDispatcher(19).accept(new l1.U_2(null)));
    var io = new IOException();
    assertSame(io, assertThrows(IOException.class, () -> new TaskDispatcher(21).accept(io)));
    var executor = Executors.newSingleThreadExecutor();
    new TaskDispatcher(0).accept(executor);
    assertTrue(executor.isShutdown());

    var flac = new AnalyticsMethodHandler(new t1.r_2(48000, 100000), 0);
    // 250000 × 48000 / 1000000 = 12000; larger results stop at 99999, one below the second
    // constructor argument, and negative inputs give 0.
    assertEquals(List.of(12000L, 99999L, 0L), List.of(flac.b(250000), flac.b(10000000), flac.b(-5)));
    var group = new O0.S_2(2, new O0.p_2(), new O0.p_2());
    var parameters = new o1.j_2();
    // For a two-entry group, the second info matches the first argument 3, its own position 1, and
    // the array's second element 0, and it keeps references to the parameters and the group.
    List<o1.g_2> infos = new AnalyticsMethodHandler(parameters, 0).e(3, group, new int[]{4, 0});
    o1.g_2 second = infos.get(1);
    assertEquals(List.of(2, 3, 1, 0), List.of(infos.size(), second.a, second.c, second.e));
    assertTrue(second.d == parameters && second.b == group);
  }
}
