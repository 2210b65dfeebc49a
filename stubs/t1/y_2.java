// Stand-in for media3's SeekMap (androidx.media3.extractor): only used as a type.
package t1;

public interface y_2 {
}
