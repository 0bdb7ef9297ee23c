package c.c.b.b.a;

/**
 * Stand-in for the ads SDK (no network, no ads): full-screen ad callback. No ad is ever shown, so
 * nothing calls it: dismissed {@code a()}, failed to show {@code b}, impression {@code c()}, shown {@code d()}.
 */
public abstract class k {

    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();

    public abstract void d();
}
