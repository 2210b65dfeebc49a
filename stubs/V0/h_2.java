// Stand-in for media3's DecoderCounters: only used as a type and lock.
package V0;

public final class h_2 {
}
