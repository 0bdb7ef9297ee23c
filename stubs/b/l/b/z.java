package b.l.b;

import android.content.Context;

/**
 * Stand-in for the androidx fragment host: holds the host's Context.
 */
public class z {
    public final Context d;

    public z(Context d) {
        this.d = d;
    }
}
