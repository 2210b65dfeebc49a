// Stand-in for media3's Consumer (androidx.media3.common.util.Consumer).
package R0;

public interface c_2 {
    void accept(Object value);
}
