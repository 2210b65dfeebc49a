// Stand-in for a Flutter plugin's generated error (pigeon FlutterError): code, message and details of a failed channel call.
package W5;

public class l_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public l_2(String code, String message, Object details) {
        super(message);
        a = code;
        b = details;
    }
}
