package androidx.activity;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the androidx BACK dispatcher: pops the framework fragment back stack when it has
 * entries, otherwise runs the platform BACK it was given.
 */
public final class OnBackPressedDispatcher {

    private final Activity activity;
    private final Runnable fallback;

    public OnBackPressedDispatcher(Activity activity, Runnable fallback) {
        this.activity = activity;
        this.fallback = fallback;
    }

    public void onBackPressed() {
        FragmentManager fragments = activity.getFragmentManager();
        if (fragments.getBackStackEntryCount() > 0 && !fragments.isStateSaved()) {
            fragments.popBackStackImmediate();
        } else {
            fallback.run();
        }
    }
}
