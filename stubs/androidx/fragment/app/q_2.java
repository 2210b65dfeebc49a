// Stand-in for androidx DialogFragment: dismiss listener e1 and its dialog m1.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class q_2 {
    public DialogInterface.OnDismissListener e1;
    public Dialog m1;
}
