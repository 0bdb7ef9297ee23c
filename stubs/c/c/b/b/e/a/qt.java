package c.c.b.b.e.a;

import c.c.b.b.a.w.b_2;
import c.c.b.b.a.w.c_2;

/**
 * Stand-in for the ads SDK (no network, no ads): start-up completion. Tells each queued listener
 * once, empties the queue and clears {@code rt.d}.
 */
public class qt {

    public final rt a;

    public qt(rt a) {
        this.a = a;
    }

    public void a() {
        synchronized (a.b) {
            a.d = false;
            for (c_2 listener : a.a) {
                listener.a(new b_2());
            }
            a.a.clear();
        }
    }
}
