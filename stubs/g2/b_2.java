// Stand-in for RecyclerView's DefaultItemAnimator: pending removals e, additions f, moves g, changes h; batches i (additions), j (moves), k (changes); move duration c, change duration d.
package g2;

import java.util.ArrayList;

public class b_2 {
    public long c = 250L;
    public long d = 250L;
    public final ArrayList e = new ArrayList();
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
    public final ArrayList h = new ArrayList();
    public final ArrayList i = new ArrayList();
    public final ArrayList j = new ArrayList();
    public final ArrayList k = new ArrayList();
}
