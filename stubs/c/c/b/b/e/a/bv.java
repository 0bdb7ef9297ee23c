package c.c.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK (no network, no ads): feature flags. {@code i3} (start-up functions on) is
 * true, so start-up completes through {@code rt.c_4.b()}.
 */
public class bv {

    public static final tu<Boolean> i3 = new tu<>(Boolean.TRUE);

    /** Loads the flags from the context: they are fixed here. */
    public static void a(Context context) {
    }
}
