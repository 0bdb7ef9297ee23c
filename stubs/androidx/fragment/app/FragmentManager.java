package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the androidx fragment manager: hands the work on to the framework FragmentManager
 * of the activity.
 */
public class FragmentManager {
    final android.app.FragmentManager framework;

    public FragmentManager(Activity activity) {
        this.framework = activity.getFragmentManager();
    }

    /** Runs pending transactions now. */
    public boolean executePendingTransactions() {
        return framework.executePendingTransactions();
    }

    /** The fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        return (Fragment) framework.findFragmentByTag(tag);
    }
}
