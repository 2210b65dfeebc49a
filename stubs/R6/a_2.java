// Stand-in for OkHttp's Task: name a, queue c, due time d (nanoTime, -1 when not scheduled); a() runs once and returns the delay to the next run, or -1.
package R6;

public abstract class a_2 {
    public final String a;
    public c_2 c;
    public long d = -1L;

    public a_2(String name) {
        this.a = name;
    }

    public abstract long a();

    @Override
    public String toString() {
        return a;
    }
}
