/*
 * Receives the outcome of an interstitial ad load for ImageSelectFragment. In both cases it hides
 * the loading spinner and shows the OK button. On success it stores the ad on the owner and
 * attaches a DismissCallback, which later reads owner, backView and tag from this object; on
 * failure it clears the owner's ad.
 */
package app.puzzle.game;

import android.view.View;

import com.gardevan.jigsawpuzzle.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ImageSelectFragment owner;
    public final View rootView;
    public final View backView;
    public final String tag;

    public InterstitialLoadCallback(ImageSelectFragment owner, View rootView, View backView, String tag) {
        super();
        this.owner = owner;
        this.rootView = rootView;
        this.backView = backView;
        this.tag = tag;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        rootView.findViewById(R.id.progress_load_inter).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.interstitialAd = ad;

        rootView.findViewById(R.id.progress_load_inter).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        // Attached after the ad is stored, so the dismiss path reaches the owner and its views
        // through this callback.
        owner.interstitialAd.setFullScreenContentCallback(new DismissCallback(this));
    }
}
