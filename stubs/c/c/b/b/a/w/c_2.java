package c.c.b.b.a.w;

/**
 * Stand-in for the ads SDK (no network, no ads): listener told once when ads start-up is done.
 */
public interface c_2 {

    void a(b_2 status);
}
