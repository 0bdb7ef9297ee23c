package c.c.b.b.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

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
            for (OnInitializationCompleteListener listener : a.a) {
                listener.onInitializationComplete(new InitializationStatus());
            }
            a.a.clear();
        }
    }
}
