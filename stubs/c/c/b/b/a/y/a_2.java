package c.c.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK (no network, no ads): an interstitial ad. The stand-in never makes one;
 * every load answers on the main thread with a no-fill error.
 */
public abstract class a_2 {

    public static void a(Context context, String unit, c.c.b.b.a.e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new c.c.b.b.a.l(3, "No fill: the ads stand-in serves no ads.", "com.google.android.gms.ads"));
            }
        });
    }

    /** Sets the full-screen callback. */
    public abstract void b(c.c.b.b.a.k callback);

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}
