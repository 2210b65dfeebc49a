// Stand-in for the record plugin's recording thread state: config b, listener c, reader d, encoder e, paused g, pause gate h.
package W5;

import java.io.IOException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class f0_2 {
    public final Object a; // audio stream handler
    public final Object b;
    public final Object c;
    public Object d;
    public Object e;
    public final Object g = new AtomicBoolean(false);
    public final Object h = new Semaphore(0);
    public final AtomicBoolean i = new AtomicBoolean(true); // recording

    public f0_2(q5.d_2 config, w5.a_2 listener, x5.a_2 stream) {
        this.b = config;
        this.c = listener;
        this.a = stream;
    }

    public a.a_2 m() {
        return new a.a_2();
    }

    public boolean j() {
        return i.get();
    }

    public void k() {
        ((w5.a_2) c).a.d(q5.e_2.RECORD);
    }

    // Stops the microphone and the encoder, then reports STOP.
    public void n() {
        i.set(false);
        try {
            if (d != null) {
                ((q5.c_2) d).a.stop();
                ((q5.c_2) d).a.release();
            }
            if (e != null) {
                ((u5.a_2) e).c();
            }
        } catch (IOException error) {
            ((w5.a_2) c).i(error);
        }
        ((w5.a_2) c).a.d(q5.e_2.STOP);
    }
}
