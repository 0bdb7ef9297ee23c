package c.c.b.b.a;

/**
 * Stand-in for the ads SDK (no network, no ads): the error an interstitial load answers with.
 */
public class l extends a_2 {

    public l(int code, String message, String domain) {
        super(code, message, domain);
    }
}
