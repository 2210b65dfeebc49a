// Stand-in for media3's ExoPlayerImpl: current cues i1, listeners g0, video format U0, analytics A0.
package V0;

public final class E_2 {
    public O0.a0_2 i1;
    public final R0.m_2 g0 = new R0.m_2();
    public O0.p_2 U0;
    public final W0.d_2 A0 = new W0.d_2();
}
