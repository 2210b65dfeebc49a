// Stand-in for media3's MediaSource.MediaPeriodId: only used as a type.
package l1;

public final class A_2 {
}
