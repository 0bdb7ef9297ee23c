package c.c.b.b.c;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK (no network, no ads): an object wrapper.
 */
public interface a_2 {

    /** Reads a wrapper from a binder. */
    class a_3 {

        public static a_2 n0(IBinder binder) {
            return new b_2<>(binder);
        }
    }
}
