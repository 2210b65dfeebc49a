// Stand-in for a View predicate (androidx): tells whether a view matches.
package p;

import android.view.View;

public interface a_2 {
    boolean a(View view);
}
