// Stand-in for an obfuscated library holder class (package B): slot W, slot Y, and D() which keeps the events it is given.
package B;

import java.util.ArrayList;
import java.util.List;

public class H0_2 {
    public Object W;
    public Object Y;
    public final List<Object> logged = new ArrayList<>();

    public void D(Object event) {
        logged.add(event);
    }
}
