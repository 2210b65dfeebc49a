// Stand-in for Flutter's BasicMessageChannel.Reply (io.flutter.plugin.common): gets the reply to a message.
package S5;

public interface c_2 {
    void m(Object reply);
}
