// Stand-in for ViewCompat.performReceiveContent (androidx.core.view): the part not consumed, null when all is.
package u0;

import android.view.ContentInfo;
import android.view.View;

public final class J_2 {
    public static Object f(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
