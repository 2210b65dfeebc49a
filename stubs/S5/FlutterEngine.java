// Stand-in for the Flutter engine's method and event channels, with its Dart side calling and listening by channel name.
package S5;

import java.util.HashMap;
import java.util.function.Consumer;

public final class FlutterEngine {
    private static final HashMap<String, o_2> methodHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<h_2>> streamHandlers = new HashMap<>(); // get the sink on listen, null on cancel

    public static void setMethodCallHandler(String channel, o_2 handler) {
        methodHandlers.put(channel, handler);
    }

    public static void setStreamHandler(String channel, Consumer<h_2> handler) {
        streamHandlers.put(channel, handler);
    }

    public static R5.i invokeMethod(String channel, String method, Object arguments) {
        R5.i result = new R5.i(null);
        methodHandlers.get(channel).onMethodCall(new n_2(method, arguments), result);
        return result;
    }

    public static h_2 listen(String channel) {
        h_2 sink = new h_2();
        streamHandlers.get(channel).accept(sink);
        return sink;
    }

    public static void cancel(String channel) {
        streamHandlers.get(channel).accept(null);
    }
}
