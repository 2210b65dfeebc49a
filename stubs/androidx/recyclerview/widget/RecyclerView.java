// Stand-in for RecyclerView: P0 is its item animator (g2.b_2).
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public g2.b_2 P0;

    public RecyclerView(Context context) {
        super(context);
    }
}
