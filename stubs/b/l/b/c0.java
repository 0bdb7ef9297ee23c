package b.l.b;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the androidx fragment manager: hands the work on to the framework FragmentManager
 * of the activity.
 */
public class c0 {
    public final FragmentManager a;
    /** The host. */
    public z q;

    public c0(Activity activity) {
        this.a = activity.getFragmentManager();
        this.q = new z(activity);
    }

    /** Runs pending transactions now. */
    public boolean K() {
        return a.executePendingTransactions();
    }

    /** The fragment with this tag, or null. */
    public m I(String tag) {
        return (m) a.findFragmentByTag(tag);
    }
}
