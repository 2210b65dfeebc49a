// Stand-in for ResourcesCompat.FontCallback (androidx.core): told the loaded typeface.
package N1;

import android.graphics.Typeface;

public abstract class e_2 {
    public abstract void e(Typeface typeface);
}
