// Stand-in for AppCompat's ToolbarActionBar: window callback b and v(), the toolbar's menu.
package h;

import android.view.Menu;

public class F_2 {
    public final s_2 b;
    private final Menu menu;

    public F_2(s_2 windowCallback, Menu menu) {
        this.b = windowCallback;
        this.menu = menu;
    }

    public Menu v() {
        return menu;
    }
}
