package c.c.b.b.a.y;

/**
 * Stand-in for the ads SDK (no network, no ads): interstitial load callback; the stand-in only ever
 * calls {@code a} (load failed), never {@code b} (loaded ad).
 */
public abstract class b_2 {

    public abstract void a(c.c.b.b.a.l error);

    public abstract void b(Object ad);
}
