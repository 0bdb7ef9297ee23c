package c.c.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK (no network, no ads): ad-mediation start-up; there is nothing to start.
 */
public class e50 {

    public static e50 b;

    public void a(Context context, String unit) {
    }
}
