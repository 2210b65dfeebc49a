// Stand-in for media3's CueGroup (androidx.media3.common.text): only used as a type.
package O0;

public final class a0_2 {
}
