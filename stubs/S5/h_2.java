// Stand-in for Flutter's EventChannel.EventSink (io.flutter.plugin.common): keeps every event sent to Dart in V.
package S5;

import java.util.ArrayList;

public class h_2 {
    public final ArrayList V = new ArrayList(); // success values, and {code, message, details} arrays for errors

    public void c(Object event) {
        V.add(event);
    }

    public void b(String code, String message, Object details) {
        V.add(new Object[]{code, message, details});
    }
}
