// Stand-in for an obfuscated library holder (package K) whose two references V and W are released together.
package K;

public final class n_2 {
    public Object V;
    public Object W;
}
