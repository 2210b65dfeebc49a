// Stand-in for Flutter's MethodChannel.Result (io.flutter.plugin.common).
package S5;

public interface p_2 {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}
