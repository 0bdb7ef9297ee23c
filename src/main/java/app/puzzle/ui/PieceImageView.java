/*
 * Puzzle piece view. PieceTouchListener snaps it to targetX/targetY and clears placeable once it
 * is placed.
 */
package app.puzzle.ui;

import android.content.Context;

import android.widget.ImageView;

public class PieceImageView extends ImageView {
    public int targetX;
    public int targetY;
    public int pieceWidth;
    public int pieceHeight;
    public int column;
    public int row;
    public boolean placeable = true;

    public PieceImageView(Context ctx) {
        super(ctx, null);
    }
}
