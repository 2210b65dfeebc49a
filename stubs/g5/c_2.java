// Stand-in for firebase-encoders' DataEncoder: W is its builder's config.
package g5;

public final class c_2 {
    public final d_2 W;

    public c_2(d_2 config) {
        this.W = config;
    }
}
