// Stand-in for a component factory interface (creates an object from a component container).
package k7;

public interface b_2 {
    Object c(m7.b_2 container);
}
