// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory: the track infos of one group.
package o1;

public interface m_2 {
    Z4.K_2 e(int groupIndex, O0.S_2 trackGroup, int[] supports);
}
