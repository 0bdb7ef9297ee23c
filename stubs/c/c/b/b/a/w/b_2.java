package c.c.b.b.a.w;

/**
 * Stand-in for the ads SDK (no network, no ads): the start-up status handed to listeners; it holds nothing.
 */
public class b_2 {
}
