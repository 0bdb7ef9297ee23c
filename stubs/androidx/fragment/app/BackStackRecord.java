package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for the androidx back-stack record: collects operations and commits them as one
 * framework FragmentTransaction.
 */
public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;
    public final ArrayList<Op> mOps = new ArrayList<>();
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    /** Add to the back stack under mName; mAllowAddToBackStack: that is allowed. */
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    public void addOp(Op op) {
        mOps.add(op);
    }

    public void setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        mEnterAnim = enter;
        mExitAnim = exit;
        mPopEnterAnim = popEnter;
        mPopExitAnim = popExit;
    }

    /** Adds an operation on a fragment in a container, tagging it and tying it to this manager. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            fragment.mTag = tag;
        }
        fragment.mFragmentManager = mManager;
        Op op = new Op(opcmd, fragment);
        op.mContainerId = containerViewId;
        addOp(op);
    }

    public void replace(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, null, OP_REPLACE);
    }

    public void show(Fragment fragment) {
        addOp(new Op(OP_SHOW, fragment));
    }

    public int commit() {
        android.app.FragmentTransaction t = mManager.framework.beginTransaction();
        t.setCustomAnimations(mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim);
        for (Op op : mOps) {
            if (op.mCmd == OP_ADD) {
                t.add(op.mContainerId, op.mFragment, op.mFragment.mTag);
            } else if (op.mCmd == OP_REPLACE) {
                t.replace(op.mContainerId, op.mFragment, op.mFragment.mTag);
            } else if (op.mCmd == OP_HIDE) {
                t.hide(op.mFragment);
            } else if (op.mCmd == OP_SHOW) {
                t.show(op.mFragment);
            }
        }
        if (mAddToBackStack) {
            t.addToBackStack(mName);
        }
        return t.commit();
    }
}
