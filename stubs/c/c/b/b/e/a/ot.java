package c.c.b.b.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK (no network, no ads): tells one listener that start-up is done, unless
 * start-up already told it (it is then no longer queued).
 */
public class ot implements Runnable {

    public final rt a;
    public final OnInitializationCompleteListener b;

    public ot(rt a, OnInitializationCompleteListener b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        synchronized (a.b) {
            if (a.a.remove(b)) {
                b.onInitializationComplete(new InitializationStatus());
            }
        }
    }
}
