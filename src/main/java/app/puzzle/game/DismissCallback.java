package app.puzzle.game;

/**
 * Registered on the loaded ad by InterstitialLoadCallback.
 */
public class DismissCallback extends c.c.b.b.a.k {

    public final InterstitialLoadCallback host;

    public DismissCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void a() {
        // Continues into the piece animation, using the owner's counts and the saved view and tag.
        ImageSelectFragment.animateSelection(host.owner, host.backView, host.tag, host.owner.pieceCount, host.owner.rowCount, host.owner.columnCount);
    }

    @Override
    public void b(c.c.b.b.a.a_2 error) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        // Clears the owner's ad reference.
        host.owner.interstitialAd = null;
    }

}
