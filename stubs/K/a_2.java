// Stand-in for CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures).
package K;

public interface a_2 {
    d5.c_2 apply(Object input) throws Exception;
}
