/*
 * Exercises two paths through AnalyticsMethodHandler: sending a gzip-compressed batch of events
 * over HTTP to a local server, and committing image content from an input method into a view that
 * accepts content. In the first test, the local server answers on /log and redirects /old to /log,
 * and the test checks what status, URL and wait time come back in each case. In the second test, a
 * listener on the edit view either consumes the delivered ContentInfo or hands it back, which
 * decides the boolean that commitImageContent returns.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import java.io.OutputStream;
import java.net.URL;
import java.util.*;
import java.util.zip.*;
import server.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportAndImeTest {
  @Test
  public void cctTransport() throws Exception {
    var server = new LocalServer();
    // Collects, for each request that reaches the /log handler, the API key header and then the
    // decompressed body, so its size counts the requests that were actually logged.
    var keys = new ArrayList<String>();
    server.http.createContext("/log", exchange -> {
      keys.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
      var body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes());
      keys.add(body);
      // The reply is gzipped too, and its wait time is the body length: the 19-character body of
      // the first batch gives nextRequestWaitMillis 19, which sent.c must equal.
      exchange.getResponseHeaders().set("Content-Encoding", "gzip");
      exchange.sendResponseHeaders(200, 0);
      try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
        out.write(("{\"nextRequestWaitMillis\":" + body.length() + "}").getBytes());
      }
    });
    // Only redirects: it sends 302 with no body and a Location pointing at /log, so the
    // transport's reaction to a redirect can be checked without the log handler running.
    server.http.createContext("/old", exchange -> {
      exchange.getResponseHeaders().set("Location", server.url() + "/log");
      exchange.sendResponseHeaders(302, -1);
      exchange.close();
    });
    var backend = new AnalyticsMethodHandler(new v4.b_2(new g5.c_2(new g5.d_2()), 5000), 0);
    var batch = new w4.i();
    batch.add(Map.of("event", 1));
    batch.add(List.of("a"));
    var log = new URL(server.url() + "/log");
    // The only request that carries a key; it must come back as status 200 with the server's wait
    // time of 19.
    G.H_2 sent = backend.sendRequest(new Y4.e_2("key", log, batch));
    assertEquals(List.of(200, 19L), List.of(sent.a, sent.c));
    assertEquals(List.of("key", "[{\"event\":1},[\"a\"]]"), keys);
    // The 302 is reported as-is, with the Location turned into a URL in b, and the /log handler is
    // not reached, so keys does not grow.
    G.H_2 moved = backend.sendRequest(new Y4.e_2(null, new URL(server.url() + "/old"), batch));
    assertEquals(List.of(302, log), List.of(moved.a, moved.b));
    // A plain Object in the batch leaves it unencodable, and the expected result is 400 with
    // nothing logged on the server.
    batch.add(new Object());
    assertEquals(400, backend.sendRequest(new Y4.e_2(null, log, batch)).a);
    // With the server stopped the connection fails, and the failure is reported as status 500.
    server.stop();
    assertEquals(500, backend.sendRequest(new Y4.e_2(null, log, batch)).a);
    // Two entries, the key and the body, show that only the first request ever reached the
    // handler.
    assertEquals(2, keys.size());
  }

  @Test
  public void imeContentCommit() {
    var edit = new m.u_2(RuntimeEnvironment.getApplication());
    var received = new ArrayList<ContentInfo>();
    // One-element array so the lambda can switch, later in the test, between consuming the payload
    // (returning null) and returning it unconsumed.
    boolean[] consume = {true};
    edit.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
      received.add(payload);
      return consume[0] ? null : payload;
    });
    var info = new InputContentInfo(Uri.parse("content://a/1"),
        new ClipDescription("img", new String[]{"image/png"}), Uri.parse("https://link"));
    var handler = new AnalyticsMethodHandler(edit, 0);
    var extras = new Bundle();
    extras.putString("k", "v");
    // When the listener consumes the payload, the commit returns true and the content arrives
    // marked as coming from an input method.
    assertTrue(handler.commitImageContent(new j5.a_2(new w0.g_2(info)), 1, extras));
    ContentInfo content = received.get(0);
    assertEquals(List.of(ContentInfo.SOURCE_INPUT_METHOD, info.getLinkUri(), info.getContentUri()),
        List.of(content.getSource(), content.getLinkUri(), content.getClip().getItemAt(0).getUri()));
    // The InputContentInfo rides in the ContentInfo extras under the androidx key, while the
    // caller's bundle is left without that key.
    assertSame(info, content.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    assertFalse(extras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    consume[0] = false;
    // With the listener now returning the payload, the commit reports false; when the extras are
    // null, the delivered ContentInfo carries no extras.
    assertFalse(handler.commitImageContent(new j5.a_2(new w0.g_2(info)), 0, null));
    assertNull(received.get(1).getExtras());
  }
}
