// Stand-in for Play Billing's log event builder: reason a, operation b, result c.
package M2;

public final class u_2 {
    public final int a;
    public final int b;
    public final f_2 c;

    private u_2(int reason, int operation, f_2 result) {
        this.a = reason;
        this.b = operation;
        this.c = result;
    }

    public static u_2 b(int reason, int operation, f_2 result) {
        return new u_2(reason, operation, result);
    }
}
