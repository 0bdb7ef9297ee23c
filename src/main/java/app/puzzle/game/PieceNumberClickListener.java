/*
 * Handles a tap on an image in the grid. It builds a styled dialog that shows the tapped bitmap
 * and the fragment's current pieceCount, and wires the OK, plus and minus controls to listeners
 * that share the fragment, text, image and card views. A task is posted to run after the dialog
 * image is laid out. After the dialog is shown, an interstitial ad load starts, and a timeout task
 * is scheduled on the same fragment and dialog view.
 */
package app.puzzle.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.puzzle.ui.PieceListener;

import com.gardevan.jigsawpuzzle.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Click listener for an image item.
 * It shows the piece-number dialog with the chosen image and piece count,
 * then loads an interstitial ad.
 */
public final class PieceNumberClickListener implements View.OnClickListener {

    public final ThumbnailLoader.BitmapTask holder;
    public final ImageGridAdapter.ItemViewHolder viewHolder;
    /**
     * Index into adapter.items that selects the image path passed to the OK and ad listeners.
     */
    public final int position;

    public PieceNumberClickListener(ThumbnailLoader.BitmapTask holder, ImageGridAdapter.ItemViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ThumbnailLoader.BitmapTask localHolder = this.holder;
        ImageGridAdapter.ItemViewHolder vh = this.viewHolder;
        int position = this.position;

        ImageGridAdapter adapter = localHolder.owner.adapter;
        PieceListener callback = adapter.callback;
        View root = vh.root;
        Bitmap chosenImage = localHolder.bitmap;
        // Throws if position is outside the adapter's current item list.
        String imagePath = adapter.items.get(position);

        // The cast needs the adapter's callback to be an ImageSelectFragment, or it throws
        // ClassCastException.
        ImageSelectFragment callbackFragment = (ImageSelectFragment) callback;

        // Custom styled dialog
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(callbackFragment.getContext(), R.style.CustomAlertDialog);
        // The lookup is used only as the parent for inflating the dialog layout; with attachToRoot
        // false, nothing is added to it.
        ViewGroup contentContainer = root.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(callbackFragment.getContext()).inflate(R.layout.dialog_piece_number, contentContainer, false);
        // The custom view must be set before create() builds the dialog.
        alertBuilder.P.mView = dialogView;

        AlertDialog dialog = alertBuilder.create();

        ImageView dialogImage = dialogView.findViewById(R.id.chosen_image);
        dialogImage.setImageBitmap(chosenImage);

        ImageView addButton = dialogView.findViewById(R.id.image_add_product);
        RelativeLayout cardLayout = dialogView.findViewById(R.id.layout_dialog);
        TextView pieceText = dialogView.findViewById(R.id.text_pieces);

        ((Button) dialogView.findViewById(R.id.btn_ok)).setOnClickListener(
                new AdGateClickListener(callbackFragment, root, imagePath, dialog));

        // Appending "" turns the int into text; setText(int) would instead treat the number as a
        // string resource id.
        pieceText.setText(callbackFragment.pieceCount + "");

        addButton.setOnClickListener(new IncreasePiecesListener(callbackFragment, pieceText, dialogImage, cardLayout, chosenImage));

        // Minus button — decreases piece count
        ((ImageView) dialogView.findViewById(R.id.image_remove_product)).setOnClickListener(
                new DecreasePiecesListener(callbackFragment, pieceText, dialogImage, cardLayout, chosenImage));

        // Runs once the dialog image has been laid out
        dialogImage.post(new PieceBuilderTask(callbackFragment, dialogImage, chosenImage, cardLayout));

        // Shown before the ad request, so the dialog appears without waiting for the ad load.
        dialog.show();

        // Load an interstitial ad
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        Context adContext = callbackFragment.getContext();
        // The ad unit id comes from string resources, not from code.
        String adUnitKey = callbackFragment.getString(R.string.REAL_KEY_AD_INTER);
        InterstitialAd.load(adContext, adUnitKey, adRequest, new InterstitialLoadCallback(
                callbackFragment, dialogView, root, imagePath));

        // The no-argument Handler uses the current thread's looper. AdTimeoutRunnable runs 3000 ms
        // later whether or not the load callback has fired.
        new Handler().postDelayed(new AdTimeoutRunnable(callbackFragment, dialogView), 3000L);
    }
}
