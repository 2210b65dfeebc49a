// Stand-in for a component instance type handed out by a component factory: only used as a type.
package m7;

public interface c_2 {
}
