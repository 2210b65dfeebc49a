// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (androidx.media3.extractor).
package t1;

public interface f_2 {
    long b(long timeUs);
}
