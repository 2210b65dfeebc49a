// Stand-in for Play Billing's table of fixed results: k is the service timeout.
package M2;

public final class w_2 {
    public static final f_2 k = new f_2(-3, "Timeout communicating with service.");
}
