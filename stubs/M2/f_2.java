// Stand-in for Play Billing's BillingResult: response code a, debug message b.
package M2;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
