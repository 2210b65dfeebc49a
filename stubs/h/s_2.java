// Stand-in for AppCompat's window callback wrapper: hands the panel calls on to the wrapped Window.Callback.
package h;

import android.view.Menu;
import android.view.View;
import android.view.Window;

public class s_2 {
    public final Window.Callback a;

    public s_2(Window.Callback wrapped) {
        this.a = wrapped;
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return a.onCreatePanelMenu(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return a.onPreparePanel(featureId, view, menu);
    }
}
