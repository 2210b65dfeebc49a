// Stand-in for media3's MediaPeriod (androidx.media3.exoplayer.source): m gives its track groups.
package l1;

public interface y_2 {
    e0_2 m();
}
