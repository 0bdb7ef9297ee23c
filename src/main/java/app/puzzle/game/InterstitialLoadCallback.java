package app.puzzle.game;

import android.view.View;

import com.gardevan.jigsawpuzzle.R;

/**
 * Both load outcomes hide the spinner and show btn_ok, so the dialog can go on with or without an
 * ad.
 */
public class InterstitialLoadCallback extends c.c.b.b.a.y.b_2 {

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
    public void a(c.c.b.b.a.l error) {
        rootView.findViewById(R.id.progress_load_inter).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        owner.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // Stores the ad on the owner before the DismissCallback is attached to it.
        owner.interstitialAd = (c.c.b.b.a.y.a_2) o;

        rootView.findViewById(R.id.progress_load_inter).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        // The DismissCallback keeps this object so it can reach owner, backView and tag.
        owner.interstitialAd.b(new DismissCallback(this));
    }
}
