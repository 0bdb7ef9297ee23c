package androidx.fragment.app;

/**
 * Stand-in for the androidx fragment transaction: only its operation record; BackStackRecord hands
 * the operations on to a framework FragmentTransaction.
 */
public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;

    /** One operation on a fragment. */
    public static class Op {
        public final int mCmd;
        public final Fragment mFragment;
        /** Container view id (add, replace). */
        public int mContainerId;

        public Op(int cmd, Fragment fragment) {
            this.mCmd = cmd;
            this.mFragment = fragment;
        }
    }
}
