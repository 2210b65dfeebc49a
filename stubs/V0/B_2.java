// Stand-in for media3's ExoPlayerImpl.ComponentListener: V is its player.
package V0;

public final class B_2 {
    public final E_2 V;

    public B_2(E_2 player) {
        this.V = player;
    }
}
