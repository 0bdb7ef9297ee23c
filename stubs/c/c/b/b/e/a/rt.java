package c.c.b.b.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK (no network, no ads): the ads start-up state, one per process. Start-up
 * completes at once inside {@code c_4.b()} (see {@link qt}), which clears {@code d}; {@code e} is never
 * set, so each start-up runs again and tells its own listener once.
 */
public class rt {

    private static final rt h = new rt();

    /** Listeners waiting for start-up to finish. */
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Guards the fields. */
    public final Object b = new Object();
    public final ls c_4 = new ls();
    /** Start-up is running. */
    public boolean d;
    /** Start-up is done (never set: see above). */
    public boolean e;
    /** Request settings: none here, but never null. */
    public final Object f = new Object();
    public pt g;

    public static rt a() {
        return h;
    }

    /** Version of the ads SDK. */
    public String b() {
        return "stand-in";
    }

    /** Start-up status. */
    public InitializationStatus c() {
        return new InitializationStatus();
    }

    /** Settings read from the context: none. */
    public void d(Context context) {
    }
}
