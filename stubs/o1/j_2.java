// Stand-in for media3's DefaultTrackSelector.Parameters: only used as a type.
package o1;

public final class j_2 {
}
