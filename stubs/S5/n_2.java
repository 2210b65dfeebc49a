// Stand-in for Flutter's MethodCall (io.flutter.plugin.common): method name a, arguments b.
package S5;

public final class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
