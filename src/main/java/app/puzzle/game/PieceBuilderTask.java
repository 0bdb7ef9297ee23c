/*
 * Cuts a bitmap into a grid of jigsaw-shaped pieces that match how the picture is shown in a
 * preview ImageView, then lays them over it as PieceImageView children of a container. Rows and
 * columns are read from the fragment when run() executes, so the count listeners post it after
 * changing them. Each piece is a slice that reaches into its left and upper neighbours, masked by
 * a path with outward tabs on top and left and inward sockets on right and bottom, so neighbours
 * interlock. Each run replaces all of the container's children.
 */
package app.puzzle.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.puzzle.ui.PieceImageView;
import app.util.Strings;

import java.util.ArrayList;

public class PieceBuilderTask implements Runnable {

    public final ImageSelectFragment fragment;
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final RelativeLayout container;

    public PieceBuilderTask(ImageSelectFragment fragment, ImageView imageView,
                            Bitmap bitmap, RelativeLayout container) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.container = container;
    }


    @Override
    public void run() {
        int rows = fragment.rowCount;
        int columns = fragment.columnCount;
        ArrayList<PieceImageView> pieceList = new ArrayList<>(rows * columns);

        // left, top, width and height of the image as drawn inside the view
        int[] imageBounds = new int[4];
        // Indexes 0 and 4 of the image matrix hold its x and y scale. Example: a 1400×1000
        // drawable at scale 0.5 is drawn 700×500, and in a 600×500 view the left is (600−700)/2 =
        // −50 and the top 0. Without a view or drawable, the bounds stay all zero.
        if (imageView != null && imageView.getDrawable() != null) {
            float[] matrixValues = new float[9];
            imageView.getImageMatrix().getValues(matrixValues);
            float scaleX = matrixValues[0];
            float scaleY = matrixValues[4];
            Drawable drawable = imageView.getDrawable();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int drawnWidth = Math.round(intrinsicWidth * scaleX);
            int drawnHeight = Math.round(intrinsicHeight * scaleY);
            imageBounds[2] = drawnWidth;
            imageBounds[3] = drawnHeight;
            int viewWidth = imageView.getWidth();
            int drawnTop = (imageView.getHeight() - drawnHeight) / 2;
            imageBounds[0] = (viewWidth - drawnWidth) / 2;
            imageBounds[1] = drawnTop;
        }
        int offsetX = imageBounds[0];
        int offsetY = imageBounds[1];
        int scaledWidth = imageBounds[2];
        int scaledHeight = imageBounds[3];
        // Removing the offset on both sides keeps the part the view shows. With the numbers above,
        // that is 700−2×50 = 600 wide starting at x = 50, and 500 high starting at y = 0.
        int croppedWidth = scaledWidth - Math.abs(offsetX) * 2;
        int croppedHeight = scaledHeight - Math.abs(offsetY) * 2;
        Bitmap croppedBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true),
                Math.abs(offsetX), Math.abs(offsetY), croppedWidth, croppedHeight);

        // Integer division drops leftovers: 600 split into 7 columns gives 85 each, leaving 5
        // pixels on the right unused.
        int pieceWidth = croppedWidth / columns;
        int pieceHeight = croppedHeight / rows;
        int yCoord = 0;
        for (int row = 0; row < rows; row++) {
            int xCoord = 0;
            for (int col = 0; col < columns; col++) {
                // Pieces after the first row/column reach into their neighbour to hold the tab
                int tabWidth;
                if (col > 0) {
                    tabWidth = pieceWidth / 3;
                } else {
                    tabWidth = 0;
                }
                int tabHeight;
                if (row > 0) {
                    tabHeight = pieceHeight / 3;
                } else {
                    tabHeight = 0;
                }
                // With pieceWidth 150, the tab width is 50. The piece in column 1 then starts at
                // 150−50 = 100 and is 200 wide, so its first 50 pixels overlap column 0.
                int left = xCoord - tabWidth;
                int top = yCoord - tabHeight;
                int width = pieceWidth + tabWidth;
                int height = pieceHeight + tabHeight;
                Bitmap pieceBitmap = Bitmap.createBitmap(croppedBitmap, left, top, width, height);
                PieceImageView piece = new PieceImageView(fragment.getContext());
                piece.setImageBitmap(pieceBitmap);
                // A target is the preview's position in its parent plus the slice origin. The
                // final loop turns these targets into margins.
                piece.targetX = imageView.getLeft() + left;
                piece.targetY = imageView.getTop() + top;
                piece.pieceWidth = width;
                piece.pieceHeight = height;

                // A transparent canvas the size of the slice receives the shaped piece.
                Bitmap shapedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Bump depth is a quarter of the piece height on every edge, horizontal ones
                // included. Tabs reach out by this much and sockets reach in by the same amount,
                // so they match.
                int bumpSize = pieceHeight / 4;
                Canvas canvas = new Canvas(shapedBitmap);
                Path path = new Path();
                float tabLeft = tabWidth;
                float tabTop = tabHeight;
                // The path starts at the piece's own corner, inside the overlap strips, and runs
                // clockwise: top, right, bottom, left.
                path.moveTo(tabLeft, tabTop);

                // top side
                if (row == 0) {
                    path.lineTo(pieceBitmap.getWidth(), tabTop);
                } else {
                    // Example with width 200 and tabWidth 50: the straight part ends at 150/3+50 =
                    // 100. The bump then rises bumpSize into the overlap strip and lands at 150,
                    // covering the middle third of the inner edge.
                    path.lineTo((pieceBitmap.getWidth() - tabWidth) / 3 + tabWidth, tabTop);
                    float bumpStartX = (pieceBitmap.getWidth() - tabWidth) / 6 + tabWidth;
                    float bumpY = tabHeight - bumpSize;
                    int bumpEndX = (pieceBitmap.getWidth() - tabWidth) / 6 * 5;
                    int sideEndX = (pieceBitmap.getWidth() - tabWidth) / 3 * 2;
                    path.cubicTo(bumpStartX, bumpY, bumpEndX + tabWidth, bumpY, sideEndX + tabWidth, tabTop);
                    path.lineTo(pieceBitmap.getWidth(), tabTop);
                }

                // right side
                if (col == columns - 1) {
                    path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                } else {
                    // The right edge carries a socket, with control points bumpSize inside the
                    // right border. This matches the left tab of the next column.
                    path.lineTo(pieceBitmap.getWidth(), Strings.bitmapSlice(pieceBitmap, tabHeight, 3, tabHeight));
                    path.cubicTo(pieceBitmap.getWidth() - bumpSize, Strings.bitmapSlice(pieceBitmap, tabHeight, 6, tabHeight),
                            pieceBitmap.getWidth() - bumpSize, Strings.bitmapStep(pieceBitmap, tabHeight, 6, 5, tabHeight),
                            pieceBitmap.getWidth(), Strings.bitmapStep(pieceBitmap, tabHeight, 3, 2, tabHeight));
                    path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                }

                // bottom side
                if (row != rows - 1) {
                    // Drawn right to left, the bottom socket dips bumpSize above the lower border,
                    // where the next row's top tab fits. The last row keeps a straight bottom.
                    path.lineTo((pieceBitmap.getWidth() - tabWidth) / 3 * 2 + tabWidth, pieceBitmap.getHeight());
                    path.cubicTo((pieceBitmap.getWidth() - tabWidth) / 6 * 5 + tabWidth, pieceBitmap.getHeight() - bumpSize,
                            (pieceBitmap.getWidth() - tabWidth) / 6 + tabWidth, pieceBitmap.getHeight() - bumpSize,
                            (pieceBitmap.getWidth() - tabWidth) / 3 + tabWidth, pieceBitmap.getHeight());
                }

                // left side
                path.lineTo(tabLeft, pieceBitmap.getHeight());
                // The left tab bulges out to tabWidth − bumpSize, outside the piece's own area.
                // The first column has no strip, so its left edge stays straight.
                if (col != 0) {
                    path.lineTo(tabLeft, Strings.bitmapStep(pieceBitmap, tabHeight, 3, 2, tabHeight));
                    float bumpX = tabWidth - bumpSize;
                    path.cubicTo(bumpX, Strings.bitmapStep(pieceBitmap, tabHeight, 6, 5, tabHeight),
                            bumpX, Strings.bitmapSlice(pieceBitmap, tabHeight, 6, tabHeight),
                            tabLeft, Strings.bitmapSlice(pieceBitmap, tabHeight, 3, tabHeight));
                }
                path.close();

                // Cut the piece out along the path
                Paint paint = new Paint();
                // The opaque fill marks the shape. SRC_IN then keeps the slice only where that
                // fill is, leaving everything outside the path transparent.
                paint.setColor(0xFF000000);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(pieceBitmap, 0.0F, 0.0F, paint);

                // Outline
                Paint outerBorder = new Paint();
                // Two half-transparent strokes, a 4-pixel light one under a 2-pixel dark one, give
                // each piece a visible edge.
                outerBorder.setColor(0x80FFFFFF);
                outerBorder.setStyle(Paint.Style.STROKE);
                outerBorder.setStrokeWidth(4.0F);
                canvas.drawPath(path, outerBorder);
                Paint innerBorder = new Paint();
                innerBorder.setColor(0x80000000);
                innerBorder.setStyle(Paint.Style.STROKE);
                innerBorder.setStrokeWidth(2.0F);
                canvas.drawPath(path, innerBorder);

                // This replaces the rectangular slice that was set on the piece earlier.
                piece.setImageBitmap(shapedBitmap);
                pieceList.add(piece);
                // Advancing by pieceWidth rather than the wider slice width is what makes the
                // slices overlap.
                xCoord += pieceWidth;
            }
            yCoord += pieceHeight;
        }

        // Pieces from an earlier run are removed before the new set is added.
        container.removeAllViews();

        for (PieceImageView piece : pieceList) {
            container.addView(piece);
            // addView has already given the piece RelativeLayout params, so this cast holds. The
            // margins then put the piece at its target.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
            params.leftMargin = piece.targetX;
            params.topMargin = piece.targetY;
            piece.setLayoutParams(params);

        }
    }
}
