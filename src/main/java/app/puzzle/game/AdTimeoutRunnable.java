/*
 * Runs later and checks the fragment's interstitial ad. If the ad is still null, it hides the
 * loading spinner in the given view and shows the OK button.
 */
package app.puzzle.game;

import android.view.View;

import com.gardevan.jigsawpuzzle.R;

public class AdTimeoutRunnable implements Runnable {

    public final View view;
    public final ImageSelectFragment fragment;

    public AdTimeoutRunnable(ImageSelectFragment fragment, View view) {

        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        if (fragment.interstitialAd == null) {
            view.findViewById(R.id.progress_load_inter).setVisibility(View.GONE);
            view.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        }
    }
}
