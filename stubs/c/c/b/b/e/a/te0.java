package c.c.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK (no network, no ads): holds a main-thread Handler.
 */
public class te0 {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
