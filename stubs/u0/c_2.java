// Stand-in for ContentInfoCompat.Builder (androidx.core.view).
package u0;

import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike the androidx builder, this stub has no setters for the clip, source or flags.
 */
public interface c_2 {
    void r(Uri linkUri);

    void g(Bundle extras);

    Object build();
}
