// Stand-in for an AppCompat view (package m) that refreshes its drawable state from a posted runnable x0.
package m;

import android.content.Context;
import android.view.View;

public class v0_2 extends View {
    public Runnable x0;

    public v0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
