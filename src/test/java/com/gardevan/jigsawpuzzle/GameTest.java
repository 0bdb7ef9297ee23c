/*
 * Robolectric tests of the puzzle game fragment: starting a puzzle from the animals grid, how the
 * image is cut into twelve pieces, the snap rules for dragged pieces, the reveal toggle and going
 * back to the grid with Next. Pieces move by real touch events through App.drag, and dropNear
 * turns a wanted offset from a piece's slot into a drag delta, so snapping is judged by the
 * margins the touch handling leaves behind.
 */
package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.puzzle.game.ImageSelectFragment;
import app.puzzle.game.PuzzleFragment;
import app.puzzle.ui.PieceImageView;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Pieces live in a RelativeLayout, and their placement is read from these margins.
     */
    private static RelativeLayout.LayoutParams lp(View v) {
        return (RelativeLayout.LayoutParams) v.getLayoutParams();
    }

    /** Drags a piece so that it is dropped (dx, dy) off its slot. */
    private static void dropNear(PieceImageView p, int dx, int dy) {
        // App.drag moves by a delta, so the delta is slot plus offset minus the current margin: a
        // piece with leftMargin 40 and targetX 100, dropped with dx 3, is dragged 63 to the right.
        App.drag(p, p.targetX + dx - lp(p).leftMargin, p.targetY + dy - lp(p).topMargin);
        // Advances the looper 50 ms after each drop, before the caller reads margins.
        App.idle(50);
    }

    private static void solve(PuzzleFragment g) {
        // Iterates over a snapshot array of the pieces.
        for (PieceImageView p : g.pieces.toArray(new PieceImageView[0])) {
            dropNear(p, 0, 0);
        }
    }

    /** OK animates the cell away, hides the grid and adds the puzzle with 12 pieces scattered below the image. */
    @Test
    public void okStartsPuzzle() {
        PuzzleActivity a = App.categories();
        PuzzleFragment g = App.game(a);
        assertNotNull(g);
        assertEquals(R.id.constraint_content, ((View) g.getView().getParent()).getId());
        // Two back-stack entries while the game is open; nextReturnsToGrid expects one after Next.
        assertEquals(2, a.getFragmentManager().getBackStackEntryCount());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.constraint_mid_select).getVisibility());
        View cell = App.cell((ImageSelectFragment) a.getSupportFragmentManager().findFragmentByTag("SelectFragment"), 0);
        // The chosen cell is left scaled to 2 and fully transparent behind the game.
        assertEquals(2f, cell.getScaleX(), 0.01f);
        assertEquals(0f, cell.getAlpha(), 0.01f);
        assertNotNull(g.puzzleImage.getDrawable());
        assertEquals(View.INVISIBLE, g.puzzleImage.getVisibility());
        assertEquals(12, g.pieces.size());
        for (PieceImageView p : g.pieces) {
            assertTrue(p.getParent() == g.boardLayout);
            // Each piece is a direct child of the board, below the image and inside the board's
            // bounds.
            assertTrue(p.getTop() >= g.puzzleImage.getBottom() && p.getBottom() <= g.boardLayout.getHeight());
            assertTrue(p.getLeft() >= 0 && p.getRight() <= g.boardLayout.getWidth());
        }
    }

    /** PuzzleSplitter: rows x columns pieces; after the first row/column a third larger and overlapping; slots tile the image. */
    @Test
    public void piecesTileTheImage() {
        PuzzleFragment g = App.game(App.categories());
        // Worked case: a 300x400 image gives w 100 and h 100; the piece at row 1, column 2 has ox
        // = oy = 33, so its slot is at (167, 67) and it is 133x133.
        int w = g.puzzleImage.getWidth() / 3;
        int h = g.puzzleImage.getHeight() / 4;
        Set<String> expected = new HashSet<>();
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 3; c++) {
                int ox = c > 0 ? w / 3 : 0;
                int oy = r > 0 ? h / 3 : 0;
                expected.add((c * w - ox) + "," + (r * h - oy) + " " + (w + ox) + "x" + (h + oy));
            }
        }
        Set<String> actual = new HashSet<>();
        for (PieceImageView p : g.pieces) {
            // targetX and targetY are board coordinates, so the image's left and top are
            // subtracted to get slots relative to the image.
            actual.add((p.targetX - g.puzzleImage.getLeft()) + "," + (p.targetY - g.puzzleImage.getTop())
                    + " " + p.getWidth() + "x" + p.getHeight());
        }
        // Compared as sets, so the order of the pieces does not matter.
        assertEquals(expected, actual);
    }

    /** Every piece dragged onto its slot snaps there; then the success toast, reveal gone, next shown. */
    @Test
    public void solvingShowsSuccess() {
        PuzzleActivity a = App.categories();
        PuzzleFragment g = App.game(a);
        solve(g);
        for (PieceImageView p : g.pieces) {
            assertEquals(p.targetX, lp(p).leftMargin);
            assertEquals(p.targetY, lp(p).topMargin);
        }
        // Exactly one toast once all twelve pieces are placed.
        assertEquals(1, ShadowToast.shownToastCount());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.txtToastMessage);
        assertEquals(a.getString(R.string.correct_answer), text.getText().toString());
        assertEquals(View.GONE, g.revealButton.getVisibility());
        assertEquals(View.VISIBLE, g.nextButton.getVisibility());
    }

    /** PieceTouchListener: tolerance a tenth of the diagonal per axis; locked pieces ignore touches; no move below the board; complete only when all are placed. */
    @Test
    public void snapRules() {
        PuzzleFragment g = App.game(App.categories());
        PieceImageView in = g.pieces.get(0);
        PieceImageView out = g.pieces.get(1);
        // Tolerance per axis is a tenth of the diagonal, truncated: a 120x90 piece gives 150 / 10
        // = 15 px.
        int tolIn = (int) (Math.hypot(in.getWidth(), in.getHeight()) / 10);
        int tolOut = (int) (Math.hypot(out.getWidth(), out.getHeight()) / 10);

        int left = lp(out).leftMargin;
        int top = lp(out).topMargin;
        // This drag would end below the board, so the piece must keep both margins, including the
        // unchanged left one.
        App.drag(out, -10, g.boardLayout.getHeight());
        assertEquals(left, lp(out).leftMargin);
        assertEquals(top, lp(out).topMargin);

        // Dropped exactly the tolerance off on both axes still snaps, so the bound is inclusive.
        dropNear(in, tolIn, tolIn);
        assertEquals(in.targetX, lp(in).leftMargin);
        assertEquals(in.targetY, lp(in).topMargin);
        // A placed piece is locked, and a later drag leaves it on its slot.
        App.drag(in, 40, 40);
        assertEquals(in.targetX, lp(in).leftMargin);
        assertEquals(in.targetY, lp(in).topMargin);

        // One pixel past the tolerance on X alone: no snap, the piece stays where it was dropped.
        dropNear(out, tolOut + 1, 0);
        assertEquals(out.targetX + tolOut + 1, lp(out).leftMargin);
        assertEquals(out.targetY, lp(out).topMargin);
        for (PieceImageView p : g.pieces.toArray(new PieceImageView[0])) {
            if (p != out) {
                dropNear(p, 0, 0);
            }
        }
        // Eleven of twelve placed: no toast, and Next stays hidden.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(View.GONE, g.nextButton.getVisibility());
        // Out of tolerance on Y alone also fails, so each axis is checked on its own.
        dropNear(out, 0, -tolOut - 1);
        assertEquals(out.targetY - tolOut - 1, lp(out).topMargin);
        // The last piece snapping completes the puzzle and brings the single success toast.
        dropNear(out, 0, 0);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The reveal button shows the picture tinted green_500, a second tap hides it tinted grey_60. */
    @Test
    public void revealToggles() {
        PuzzleActivity a = App.categories();
        PuzzleFragment g = App.game(a);
        g.revealButton.performClick();
        assertEquals(View.VISIBLE, g.puzzleImage.getVisibility());
        // The reveal button's tint shows the state: green_500 while the picture is shown, grey_60
        // while it is hidden.
        assertEquals(new PorterDuffColorFilter(a.getColor(R.color.green_500), PorterDuff.Mode.SRC_ATOP),
                g.revealButton.getColorFilter());
        g.revealButton.performClick();
        assertEquals(View.INVISIBLE, g.puzzleImage.getVisibility());
        assertEquals(new PorterDuffColorFilter(a.getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP),
                g.revealButton.getColorFilter());
    }

    /** Next leaves the finished puzzle, the grid shows again and the cell animates back. */
    @Test
    public void nextReturnsToGrid() {
        PuzzleActivity a = App.categories();
        PuzzleFragment g = App.game(a);
        solve(g);
        g.nextButton.performClick();
        // Time for the fragment transaction and the cell's return animation.
        App.idle(1000);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("GameFragment"));
        assertEquals(1, a.getFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.constraint_mid_select).getVisibility());
        View cell = App.cell((ImageSelectFragment) a.getSupportFragmentManager().findFragmentByTag("SelectFragment"), 0);
        // The cell is back to scale 1, full alpha and z 0.
        assertEquals(1f, cell.getScaleX(), 0.01f);
        assertEquals(1f, cell.getAlpha(), 0.01f);
        assertEquals(0f, cell.getZ(), 0.01f);
        assertFalse(a.isFinishing());
    }
}
