/*
 * Loads the chosen image into puzzleImage, then cuts it into a grid of bitmaps with tab and notch
 * outlines and scatters them on the board. Paths containing .jpg that start with /, content or
 * file:, and other content paths, go through PuzzleFragment.loadScaledImage. Other .jpg names are
 * read from the images asset folder with a sample size. The cut works on the bitmap as drawn,
 * scaled by the view's image matrix and cropped to the visible part. Each piece keeps its home
 * position and size, and the shuffled pieces are stored in fragment.pieces and share one
 * PieceTouchListener.
 */
package app.puzzle.game;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.puzzle.ui.PieceImageView;
import app.puzzle.ui.PieceTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Cuts the image shown in puzzleImage into rows x columns jigsaw pieces and adds them, shuffled,
 * to boardLayout below the image. View widths and heights are used as divisors and random bounds,
 * so this must run after layout; a zero size throws.
 */
public class PuzzleSplitter implements Runnable {

    public final PuzzleFragment fragment;

    public PuzzleSplitter(PuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A path containing .jpg is split by prefix. A path without .jpg is loaded only when it
        // starts with content; otherwise the drawable check below decides whether anything is cut.
        if (fragment.imagePath.contains(".jpg")) {
            if (fragment.imagePath.startsWith("/") || fragment.imagePath.startsWith("content") || fragment.imagePath.startsWith("file:")) {
                PuzzleFragment.loadScaledImage(fragment, fragment.imagePath, fragment.puzzleImage, fragment.ready);
            } else {

                String path = fragment.imagePath;
                ImageView image = fragment.puzzleImage;

                // The view's measured size is the target for the sample size computed below.
                int width = image.getWidth();
                int height = image.getHeight();
                AssetManager assetManager = fragment.requireActivity().getAssets();
                try {
                    InputStream in = assetManager.open("images/" + path);
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this pass only fills outWidth and outHeight; no
                    // pixels are decoded and b is null.
                    Bitmap b = BitmapFactory.decodeStream(in, new Rect(-1, -1, -1, -1), o);
                    int originalWidth = o.outWidth;
                    int originalHeight = o.outHeight;
                    // Calculate ratios of height and width to requested height and width
                    final int widthRatio = originalWidth / width;
                    final int heightRatio = originalHeight / height;
                    // Choose the smallest ratio as inSampleSize value, this will guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    int inSampleSize = Math.min(widthRatio, heightRatio);
                    // Rewinds the asset stream so the second pass decodes from the start.
                    in.reset();
                    o.inJustDecodeBounds = false;
                    // Example: a 4000x3000 asset in a 1000x800 view gives ratios 4 and 3, so 3;
                    // the decoder rounds values that are not powers of two down, here to 2, and
                    // treats 0 or 1 as no sampling.
                    o.inSampleSize = inSampleSize;
                    o.inPurgeable = true;
                    b = BitmapFactory.decodeStream(in, new Rect(-1, -1, -1, -1), o);
                    in.close();

                    image.setImageBitmap(b);

                } catch (IOException e) {
                    // After a read error no new bitmap is set, and the run ends at the drawable
                    // check if the view has none.
                    e.printStackTrace();
                }
            }
        }
        else if(fragment.imagePath.startsWith("content")){
            PuzzleFragment.loadScaledImage(fragment, fragment.imagePath, fragment.puzzleImage, fragment.ready);
        }

        // An image that could not be loaded leaves no drawable, and so nothing to cut.
        if (fragment.puzzleImage.getDrawable() == null) {
            return;
        }

        ArrayList<PieceImageView> pieces = new ArrayList<>(fragment.rows * fragment.columns);

        // The cast relies on the drawable being a BitmapDrawable, which setImageBitmap produces.
        Bitmap bitmap = ((BitmapDrawable) fragment.puzzleImage.getDrawable()).getBitmap();

        // left, top, width and height of the image as drawn inside the ImageView
        ImageView imageView = fragment.puzzleImage;
        int[] dimensions = new int[4];
        if (imageView != null && imageView.getDrawable() != null) {
            float[] values = new float[9];
            // Matrix entries 0 and 4 are the x and y scale the ImageView applies for its scale
            // type.
            imageView.getImageMatrix().getValues(values);
            float scaleX = values[0];
            float scaleY = values[4];
            Drawable drawable = imageView.getDrawable();
            int originalWidth = drawable.getIntrinsicWidth();
            int originalHeight = drawable.getIntrinsicHeight();
            int actualWidth = Math.round(originalWidth * scaleX);
            int actualHeight = Math.round(originalHeight * scaleY);
            dimensions[2] = actualWidth;
            dimensions[3] = actualHeight;
            int imageViewWidth = imageView.getWidth();
            int top = (imageView.getHeight() - actualHeight) / 2;
            // Centring example: a 1000-wide view showing an image drawn 1200 wide gives left
            // (1000-1200)/2 = -100.
            dimensions[0] = (imageViewWidth - actualWidth) / 2;
            dimensions[1] = top;
        }
        int scaledBitmapLeft = dimensions[0];
        int scaledBitmapTop = dimensions[1];
        int scaledBitmapWidth = dimensions[2];
        int scaledBitmapHeight = dimensions[3];

        // Math.abs treats a margin of either sign as the amount trimmed from each side; in the
        // example above, 1200 - 2*100 = 1000 pixels remain.
        int croppedImageWidth = scaledBitmapWidth - Math.abs(scaledBitmapLeft) * 2;
        int croppedImageHeight = scaledBitmapHeight - Math.abs(scaledBitmapTop) * 2;

        // Scaling to the drawn size first makes one bitmap pixel equal one screen pixel, so piece
        // coordinates can be used directly as view offsets.
        Bitmap croppedBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, scaledBitmapWidth, scaledBitmapHeight, true),
                Math.abs(scaledBitmapLeft), Math.abs(scaledBitmapTop), croppedImageWidth, croppedImageHeight);

        // Integer division drops any remainder; with width 1000 and 3 columns each piece is 333
        // wide and the last pixel column is never used.
        int pieceWidth = croppedImageWidth / fragment.columns;
        int pieceHeight = croppedImageHeight / fragment.rows;

        int yCoord = 0;
        for (int row = 0; row < fragment.rows; row++) {
            int xCoord = 0;
            for (int col = 0; col < fragment.columns; col++) {
                // pieces after the first row/column overlap their neighbour to leave room for the bumps
                int offsetX = 0;
                int offsetY = 0;
                // The overlap is a third of a cell, and it is the space the left and top tabs are
                // drawn into.
                if (col > 0) {
                    offsetX = pieceWidth / 3;
                }
                if (row > 0) {
                    offsetY = pieceHeight / 3;
                }

                // Example with 300x300 cells at row 1, column 1: offsets 100, so the bitmap starts
                // at (200, 200) and is 400x400.
                int pieceLeft = xCoord - offsetX;
                int pieceTop = yCoord - offsetY;
                int fullWidth = pieceWidth + offsetX;
                int fullHeight = pieceHeight + offsetY;
                Bitmap pieceBitmap = Bitmap.createBitmap(croppedBitmap, pieceLeft, pieceTop, fullWidth, fullHeight);
                PieceImageView piece = new PieceImageView(fragment.getContext());
                piece.setImageBitmap(pieceBitmap);
                // Home position is the image view's left and top plus the piece's offset in the
                // cropped bitmap, so pieces from the overlap start above or left of their cell.
                piece.targetX = fragment.puzzleImage.getLeft() + pieceLeft;
                piece.targetY = fragment.puzzleImage.getTop() + pieceTop;
                piece.pieceWidth = fullWidth;
                piece.pieceHeight = fullHeight;

                Bitmap puzzlePiece = Bitmap.createBitmap(fullWidth, fullHeight, Bitmap.Config.ARGB_8888);

                // One bump depth, a quarter of the cell height, is used on all four sides; with
                // 300-high cells it is 75.
                int bumpSize = pieceHeight / 4;
                Canvas canvas = new Canvas(puzzlePiece);
                Path path = new Path();
                // The outline starts at the top-left corner of the piece's own cell, past the
                // overlap, and runs clockwise.
                path.moveTo(offsetX, offsetY);
                if (row == 0) {
                    // top side piece
                    path.lineTo(pieceBitmap.getWidth(), offsetY);
                } else {
                    // top bump
                    path.lineTo((pieceBitmap.getWidth() - offsetX) / 3 + offsetX, offsetY);
                    // Control points at offsetY - bumpSize bend the middle third of the top edge
                    // upward into the overlap, forming a tab; in the 400x400 example it spans x
                    // 200 to 300 with control y 25.
                    path.cubicTo((pieceBitmap.getWidth() - offsetX) / 6 + offsetX, offsetY - bumpSize,
                            (pieceBitmap.getWidth() - offsetX) / 6 * 5 + offsetX, offsetY - bumpSize,
                            (pieceBitmap.getWidth() - offsetX) / 3 * 2 + offsetX, offsetY);
                    path.lineTo(pieceBitmap.getWidth(), offsetY);
                }

                if (col == fragment.columns - 1) {
                    // right side piece
                    path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                } else {
                    // right bump
                    path.lineTo(pieceBitmap.getWidth(), (pieceBitmap.getHeight() - offsetY) / 3 + offsetY);
                    // Controls at width - bumpSize bend inward, forming a notch on the right side
                    // that the next column's left tab fits.
                    path.cubicTo(pieceBitmap.getWidth() - bumpSize, (pieceBitmap.getHeight() - offsetY) / 6 + offsetY,
                            pieceBitmap.getWidth() - bumpSize, (pieceBitmap.getHeight() - offsetY) / 6 * 5 + offsetY,
                            pieceBitmap.getWidth(), (pieceBitmap.getHeight() - offsetY) / 3 * 2 + offsetY);
                    path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                }

                if (row != fragment.rows - 1) {
                    // bottom bump
                    path.lineTo((pieceBitmap.getWidth() - offsetX) / 3 * 2 + offsetX, pieceBitmap.getHeight());
                    // An inward curve on the bottom forms a notch that the next row's top tab
                    // fits, drawn right to left because the path runs clockwise.
                    path.cubicTo((pieceBitmap.getWidth() - offsetX) / 6 * 5 + offsetX, pieceBitmap.getHeight() - bumpSize,
                            (pieceBitmap.getWidth() - offsetX) / 6 + offsetX, pieceBitmap.getHeight() - bumpSize,
                            (pieceBitmap.getWidth() - offsetX) / 3 + offsetX, pieceBitmap.getHeight());
                }
                // Bottom-left corner of the cell.
                path.lineTo(offsetX, pieceBitmap.getHeight());

                if (col != 0) {
                    // left bump
                    path.lineTo(offsetX, (pieceBitmap.getHeight() - offsetY) / 3 * 2 + offsetY);
                    // Controls at offsetX - bumpSize bend outward into the left overlap, forming a
                    // tab.
                    path.cubicTo(offsetX - bumpSize, (pieceBitmap.getHeight() - offsetY) / 6 * 5 + offsetY,
                            offsetX - bumpSize, (pieceBitmap.getHeight() - offsetY) / 6 + offsetY,
                            offsetX, (pieceBitmap.getHeight() - offsetY) / 3 + offsetY);
                }
                path.close();

                // mask the piece
                Paint paint = new Paint();
                // Only the alpha of this fill matters, because the next draw uses SRC_IN.
                paint.setColor(0xFF000000);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawPath(path, paint);
                // SRC_IN keeps the photo's pixels only where the filled outline is opaque, leaving
                // everything outside the piece shape transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(pieceBitmap, 0, 0, paint);

                // semi-transparent white border
                Paint border = new Paint();
                border.setColor(0x80FFFFFF);
                border.setStyle(Paint.Style.STROKE);
                // The wider white stroke is drawn first, so the narrower black one on top leaves a
                // white rim on each side of a dark line.
                border.setStrokeWidth(4.0f);
                canvas.drawPath(path, border);

                // semi-transparent black border
                border = new Paint();
                border.setColor(0x80000000);
                border.setStyle(Paint.Style.STROKE);
                border.setStrokeWidth(2.0f);
                canvas.drawPath(path, border);

                piece.setImageBitmap(puzzlePiece);

                pieces.add(piece);
                // Steps by the cell width, not the full bitmap width, because the overlap belongs
                // to the previous cell.
                xCoord += pieceWidth;
            }
            yCoord += pieceHeight;
        }

        fragment.pieces = pieces;

        // One listener instance serves every piece and gets the board height.
        PieceTouchListener touchListener = new PieceTouchListener(fragment.callback, fragment.boardLayout.getHeight());
        // Shuffling changes the add order and so the stacking order. Home positions stay in
        // targetX/targetY.
        Collections.shuffle(fragment.pieces);
        for (PieceImageView piece : fragment.pieces) {
            piece.setOnTouchListener(touchListener);
            fragment.boardLayout.addView(piece);
            // scatter the pieces below the image
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) piece.getLayoutParams();
            // Keeps each piece fully inside the board horizontally: the left margin is a random
            // value below board width minus piece width.
            lParams.leftMargin = new Random().nextInt(fragment.boardLayout.getWidth() - piece.pieceWidth);
            int randomTop = new Random().nextInt(fragment.boardLayout.getHeight() - fragment.puzzleImage.getHeight());
            // Example: board 1800 high, image 1000, piece 400: the random part is 0 to 799, giving
            // 1100 to 1899, which is then clamped to 1400.
            int topMargin = fragment.puzzleImage.getHeight() + randomTop + 100;
            // Keeps the whole piece on the board; pieces that would run off the bottom all land on
            // that same lowest line.
            if (topMargin > fragment.boardLayout.getHeight() - piece.pieceHeight) {
                topMargin = fragment.boardLayout.getHeight() - piece.pieceHeight;
            }
            lParams.topMargin = topMargin;
            piece.setLayoutParams(lParams);
        }
    }
}
