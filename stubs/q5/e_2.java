// Stand-in for the record plugin's RecordState: id V as sent to Flutter.
package q5;

public enum e_2 {
    PAUSE(0), RECORD(1), STOP(2);

    public final int V;

    e_2(int id) {
        this.V = id;
    }
}
