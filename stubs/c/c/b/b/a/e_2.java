package c.c.b.b.a;

/**
 * Stand-in for the ads SDK (no network, no ads): an ad request; it carries nothing.
 */
public class e_2 {

    public e_2(a_2 builder) {
    }

    /** Request builder. */
    public static class a_2 {
    }
}
