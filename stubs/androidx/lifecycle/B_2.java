// Stand-in for androidx LiveData: lock a, pending posted value f (k when none), j() sets the value.
package androidx.lifecycle;

public class B_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object e;

    public void j(Object value) {
        e = value;
    }
}
