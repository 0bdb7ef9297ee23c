package c.c.b.b.a;

/**
 * Stand-in for the ads SDK (no network, no ads): an ad error with code, message and domain.
 */
public class a_2 {

    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
