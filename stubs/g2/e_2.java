// Stand-in for RecyclerView's FastScroller: show/hide animator u and its state v (0 hidden, 1 showing, 2 shown, 3 hiding).
package g2;

import android.animation.ValueAnimator;

public class e_2 {
    public final ValueAnimator u = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int v;
}
