package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the androidx fragment: a framework Fragment, whose own calls (lifecycle, results,
 * resources, permissions) subclasses use as they are.
 */
public class Fragment extends android.app.Fragment {
    private final int contentLayoutId;
    /** Tag. */
    public String mTag;
    /** Its fragment manager. */
    public FragmentManager mFragmentManager;

    /** The layout inflated as the view. */
    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }
}
