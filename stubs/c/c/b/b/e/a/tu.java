package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK (no network, no ads): a feature flag with a fixed value.
 */
public class tu<T> {

    public final T a;

    public tu(T a) {
        this.a = a;
    }
}
