package c.c.b.b.e.a;

import c.c.b.b.a.w.b_2;
import c.c.b.b.a.w.c_2;

/**
 * Stand-in for the ads SDK (no network, no ads): tells one listener that start-up is done, unless
 * start-up already told it (it is then no longer queued).
 */
public class ot implements Runnable {

    public final rt a;
    public final c_2 b;

    public ot(rt a, c_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        synchronized (a.b) {
            if (a.a.remove(b)) {
                b.a(new b_2());
            }
        }
    }
}
