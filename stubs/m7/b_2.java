// Stand-in for a component container interface: only used as a type.
package m7;

public interface b_2 {
}
