package b.l.b;

/**
 * Stand-in for the androidx fragment transaction: only its operation record; b.l.b.a_2 hands the
 * operations on to a framework FragmentTransaction.
 */
public abstract class k0 {

    /** One operation: cmd 1 add, 2 replace, 4 hide, 5 show. */
    public static class a_2 {
        public final int a;
        public final m b;
        /** Container view id (add, replace). */
        public int c;

        public a_2(int cmd, m f) {
            this.a = cmd;
            this.b = f;
        }
    }
}
