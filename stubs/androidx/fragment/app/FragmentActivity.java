package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Stand-in for the androidx fragment activity: a plain framework Activity that hands the work on to
 * the Android framework (fragments go through getFragmentManager()).
 */
public class FragmentActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(this, FragmentActivity.super::onBackPressed);

    private FragmentManager fragments;

    /** One fragment manager per activity. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    /** The framework's own BACK; it never calls an override of onBackPressed. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }
}
