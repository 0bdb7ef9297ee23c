package c.c.b.b.c;

/**
 * Stand-in for the ads SDK (no network, no ads): wraps one object.
 */
public class b_2<T> implements a_2 {

    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
