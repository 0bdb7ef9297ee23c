package b.b.c;

import android.app.Activity;
import android.app.FragmentManager;

import b.l.b.c0;

/**
 * Stand-in for the androidx activity base: a plain framework Activity that hands the work on to
 * the Android framework (fragments go through getFragmentManager()).
 */
public class j extends Activity {

    /** The framework's own BACK; it never calls an override of onBackPressed. */
    public final a_2 h = new a_2();

    private c0 fragments;

    /** One fragment manager per activity. */
    public c0 A() {
        if (fragments == null) {
            fragments = new c0(this);
        }
        return fragments;
    }

    public class a_2 {
        /** Pops the fragment back stack when it has entries, otherwise the platform BACK. */
        public void a() {
            FragmentManager fm = getFragmentManager();
            if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
                fm.popBackStackImmediate();
            } else {
                j.super.onBackPressed();
            }
        }
    }
}
