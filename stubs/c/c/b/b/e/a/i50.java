package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK (no network, no ads): the mediation adapter source; there are no adapters.
 */
public class i50 {
}
