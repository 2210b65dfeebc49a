// Stand-in for AppCompat's MenuBuilder, on the platform's MenuBuilder: w() holds back item-change dispatch, v() resumes it.
package l;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class k_2 extends MenuBuilder {
    public k_2(Context context) {
        super(context);
    }

    public void w() {
        stopDispatchingItemsChanged();
    }

    public void v() {
        startDispatchingItemsChanged();
    }
}
