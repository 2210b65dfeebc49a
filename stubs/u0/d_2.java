// Stand-in for ContentInfoCompat's compat builder below API 31: clip W, source X, link Y, extras Z; builds itself.
package u0;

import android.net.Uri;
import android.os.Bundle;

public final class d_2 implements c_2 {
    public Object W;
    public int X;
    public Uri Y;
    public Bundle Z;

    @Override
    public void r(Uri linkUri) {
        Y = linkUri;
    }

    @Override
    public void g(Bundle extras) {
        Z = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
