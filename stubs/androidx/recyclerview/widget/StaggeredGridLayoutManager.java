// Stand-in for StaggeredGridLayoutManager: J() checks for gaps left by the last layout and asks its view for a new layout.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public RecyclerView b;
    public boolean gapsFound;

    public boolean J() {
        if (!gapsFound || b == null) {
            return false;
        }
        gapsFound = false;
        b.requestLayout();
        return true;
    }
}
