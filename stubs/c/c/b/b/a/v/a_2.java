package c.c.b.b.a.v;

import android.util.Log;

/**
 * Stand-in for the ads SDK (no network, no ads): its log, handed on to android.util.Log.
 */
public class a_2 {

    private static final String TAG = "Ads";

    public static void G2(String msg) {
        Log.i(TAG, msg);
    }

    public static void R2(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void J2(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
