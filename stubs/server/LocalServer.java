// Stand-in for the verification cloud server and the OSS file store: a JDK HTTP server on 127.0.0.1 (ephemeral port) that answers from what it receives.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/* POST {Action, ...}: a reply echoing the parameters under ResultObject with Code "200", or HTTP 500 with
   Code "500" when a parameter value starts with "error". PUT stores the bytes by path. */
public final class LocalServer {
    public final HttpServer http;
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public LocalServer() throws IOException {
        // The server binds to loopback on a port the system picks, so unlike the cloud service it
        // can be reached only from this machine; url() reports that port.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        byte[] in = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        if ("PUT".equals(exchange.getRequestMethod())) {
            // Uploads are kept only in memory, keyed by the URI path alone, and the query string
            // plays no part.
            files.put(path, in);
            out = new byte[0];
        } else {
            JSONObject reply = new JSONObject();
            try {
                JSONObject request = new JSONObject(new String(in, StandardCharsets.UTF_8));
                reply.put("RequestId", UUID.randomUUID().toString()).put("Action", request.optString("Action"));
                String asked = null;
                for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (request.optString(key).startsWith("error")) {
                        asked = key;
                    }
                }
                if (asked != null) {
                    status = 500;
                    reply.put("Code", "500").put("Message", asked + " asked for an error: " + request.optString(asked));
                } else {
                    request.remove("Action");
                    reply.put("Code", "200").put("Message", "success").put("ResultObject", request);
                }
            } catch (Exception e) {
                status = 400;
                reply = new JSONObject(Map.of("Code", "400", "Message", "bad request: " + e));
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }
}
