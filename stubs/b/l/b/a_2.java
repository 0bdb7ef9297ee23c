package b.l.b;

import android.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Stand-in for the androidx back-stack record: collects operations and commits them as one
 * framework FragmentTransaction.
 */
public class a_2 extends k0 {
    public final c0 q;
    public final ArrayList<k0.a_2> a = new ArrayList<>();
    /** Enter, exit, pop-enter and pop-exit animators. */
    public int b_4, c_4, d, e;
    /** Add to the back stack under name {@code i}; {@code h}: that is allowed. */
    public boolean g;
    public boolean h = true;
    public String i;

    public a_2(c0 q) {
        this.q = q;
    }

    public void b(k0.a_2 op) {
        a.add(op);
    }

    public void e(int enter, int exit, int popEnter, int popExit) {
        b_4 = enter;
        c_4 = exit;
        d = popEnter;
        e = popExit;
    }

    /** Adds an operation on a fragment in a container, tagging it and tying it to this manager. */
    public void c(int container, m f, String tag, int cmd) {
        if (tag != null) {
            f.z = tag;
        }
        f.t_2 = q;
        k0.a_2 op = new k0.a_2(cmd, f);
        op.c = container;
        b(op);
    }

    /** Replace. */
    public void d(int container, m f) {
        c(container, f, null, 2);
    }

    /** Show. */
    public void n(m f) {
        b(new k0.a_2(5, f));
    }

    /** Commit. */
    public int g() {
        FragmentTransaction t = q.a.beginTransaction();
        t.setCustomAnimations(b_4, c_4, d, e);
        for (k0.a_2 op : a) {
            if (op.a == 1) {
                t.add(op.c, op.b, op.b.z);
            } else if (op.a == 2) {
                t.replace(op.c, op.b, op.b.z);
            } else if (op.a == 4) {
                t.hide(op.b);
            } else if (op.a == 5) {
                t.show(op.b);
            }
        }
        if (g) {
            t.addToBackStack(i);
        }
        return t.commit();
    }
}
