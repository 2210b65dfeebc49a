// Stand-in for AppCompat's AppCompatEditText (androidx.appcompat.widget).
package m;

import android.content.Context;
import android.widget.EditText;

public class u_2 extends EditText {
    public u_2(Context context) {
        super(context);
    }
}
