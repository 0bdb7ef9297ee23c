package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK (no network, no ads): flag reader. {@code d} is the shared instance and its
 * {@code c} the reader (the same object).
 */
public class br {

    public static final br d = new br();

    public final br c = this;

    public <T> T a(tu<T> flag) {
        return flag.a;
    }
}
