// Stand-in for firebase-encoders' JsonDataEncoderBuilder: object encoders a, value encoders b, fallback c, ignore nulls d.
package g5;

import java.util.HashMap;

public final class d_2 {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public Object c;
    public boolean d;
}
