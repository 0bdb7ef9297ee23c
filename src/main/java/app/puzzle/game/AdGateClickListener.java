/*
 * Handles a tap on a dialog button. If the fragment holds a loaded interstitial ad, it shows that
 * ad. Otherwise it starts the selection animation at once, using the fragment's current piece, row
 * and column counts. In both cases it then closes the dialog.
 */
package app.puzzle.game;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AdGateClickListener implements View.OnClickListener {

    public final ImageSelectFragment fragment;
    public final View anchorView;
    public final String imagePath;
    public final AlertDialog dialog;

    public AdGateClickListener(ImageSelectFragment fragment,
                               View anchorView,
                               String imagePath,
                               AlertDialog dialog) {
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.imagePath = imagePath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.requireActivity());
        } else {
            ImageSelectFragment.animateSelection(fragment, anchorView,
                    imagePath, fragment.pieceCount, fragment.rowCount, fragment.columnCount);
        }
        dialog.dismiss();
    }
}
