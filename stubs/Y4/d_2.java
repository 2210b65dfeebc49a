// Stand-in for Guava's Function (com.google.common.base).
package Y4;

public interface d_2 {
    Object apply(Object input);
}
