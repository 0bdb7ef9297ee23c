package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK (no network, no ads): the start-up status kept when start-up functions are off.
 */
public class pt {

    public final rt a;

    public pt(rt a) {
        this.a = a;
    }
}
