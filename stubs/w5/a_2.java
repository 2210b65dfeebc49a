// Stand-in for the record plugin's recorder listener: states and errors go to the state stream handler a.
package w5;

public final class a_2 {
    public final x2.h_2 a;

    public a_2(x2.h_2 stateHandler) {
        this.a = stateHandler;
    }

    public void i(Exception error) {
        a.e(error);
    }
}
