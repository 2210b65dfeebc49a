// Stand-in for Glide's weak reference to an active resource: key a, resource c kept for reuse once the referent is collected.
package T2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class a_2 extends WeakReference<Object> {
    public final Object a;
    public Object c;

    public a_2(Object key, Object referent, Object resource, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.a = key;
        this.c = resource;
    }
}
