/*
 * Handles the button that raises the piece count. It adds one to both the fragment's rows and
 * columns, recomputes and shows the count, and posts a PieceBuilderTask so the preview pieces are
 * rebuilt.
 */
package app.puzzle.game;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class IncreasePiecesListener implements View.OnClickListener {

    public final ImageSelectFragment fragment;
    public final TextView pieceCountText;
    public final ImageView previewImage;
    public final RelativeLayout container;
    public final Bitmap bitmap;

    public IncreasePiecesListener(ImageSelectFragment fragment,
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
        // From the default 4×3 = 12, successive taps give 20, 30, 42, 56, 72 and then 90. At 90
        // this check fails and only the toast appears, so 10×9 is the largest grid.
        if (fragment.pieceCount < 90) {
            fragment.rowCount++;
            fragment.columnCount++;
            fragment.pieceCount = fragment.rowCount * fragment.columnCount;
            pieceCountText.setText(String.valueOf(fragment.pieceCount));
            // Posting defers the rebuild until after this click, so it reads the new rows and
            // columns.
            previewImage.post(
                    new PieceBuilderTask(fragment, previewImage, bitmap, container));
        } else {
            Toast.makeText(fragment.getContext(), "Cannot create smaller pieces", Toast.LENGTH_SHORT).show();
        }
    }
}
