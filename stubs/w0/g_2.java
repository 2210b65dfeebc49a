// Stand-in for InputContentInfoCompat's API 25 impl (androidx.core.view.inputmethod): hands on to InputContentInfo.
package w0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class g_2 {
    private final InputContentInfo V;

    public g_2(InputContentInfo info) {
        this.V = info;
    }

    public void m() {
        V.requestPermission();
    }

    public Object j() {
        return V;
    }

    public ClipDescription getDescription() {
        return V.getDescription();
    }

    public Uri k() {
        return V.getContentUri();
    }

    public Uri o() {
        return V.getLinkUri();
    }
}
