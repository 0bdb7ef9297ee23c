/*
 * Full-screen ad callback: once the interstitial is shown it clears the owner's stored ad, and
 * once it is dismissed it calls ImageSelectFragment.animateSelection with the views and tag held
 * by the load callback and the owner's piece, row and column counts.
 */
package app.puzzle.game;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DismissCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback host;

    public DismissCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ImageSelectFragment.animateSelection(host.owner, host.backView, host.tag, host.owner.pieceCount, host.owner.rowCount, host.owner.columnCount);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        host.owner.interstitialAd = null;
    }

}
