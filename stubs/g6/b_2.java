// Stand-in for androidx.arch.core's Function (androidx.arch.core.util), as CameraX's future transforms use it.
package g6;

public interface b_2 {
    Object apply(Object input);
}
