// Stand-in for CameraX's ImmediateFuture: X is a future already done with null.
package K;

public final class l_2 {
    public static final d5.c_2 X = J2.e_2.l(completer -> completer.b(null));
}
