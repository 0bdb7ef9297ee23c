/*
 * Handles the button that lowers the piece count. It takes one from both the fragment's rows and
 * columns, recomputes and shows the count, and posts a PieceBuilderTask so the preview pieces are
 * rebuilt from the same bitmap.
 */
package app.puzzle.game;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class DecreasePiecesListener implements View.OnClickListener {

    public final ImageSelectFragment fragment;
    public final TextView pieceCountText;
    public final ImageView previewImage;
    public final RelativeLayout container;
    public final Bitmap bitmap;

    public DecreasePiecesListener(ImageSelectFragment fragment,
                                  TextView pieceCountText,
                                  ImageView previewImage,
                                  RelativeLayout container,
                                  Bitmap bitmap) {
        this.fragment = fragment;
        this.pieceCountText = pieceCountText;
        this.previewImage = previewImage;
        this.container = container;
        this.bitmap = bitmap;
    }


    @Override
    public void onClick(View view) {
        // Rows and columns drop by one together, so the default 4×3 = 12 becomes 3×2 = 6 after one
        // tap. A further tap at 6 passes this check no more and only shows the toast.
        if (fragment.pieceCount > 6) {
            fragment.rowCount--;
            fragment.columnCount--;
            fragment.pieceCount = fragment.rowCount * fragment.columnCount;
            pieceCountText.setText(String.valueOf(fragment.pieceCount));
            // Posting puts the rebuild on the view's message queue, so it runs after this click
            // has finished and reads the updated counts.
            previewImage.post(
                    new PieceBuilderTask(fragment, previewImage, bitmap, container));

        } else {
            Toast.makeText(fragment.getContext(), "Cannot create bigger pieces", Toast.LENGTH_SHORT).show();
        }
    }
}
