// Stand-in for a component interface (k7): no members are called.
package k7;

public interface c_2 {
}
