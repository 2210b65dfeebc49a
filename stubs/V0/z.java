// Stand-in for media3's cues event of ExoPlayerImpl: carries the cue group.
package V0;

public final class z {
    public final O0.a0_2 V;

    public z(O0.a0_2 cues) {
        this.V = cues;
    }
}
