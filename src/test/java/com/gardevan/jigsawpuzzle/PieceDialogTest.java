/*
 * Tests the dialog a category cell opens: its preview cut into pieces, the + and − buttons that
 * change the count, and where each preview piece sits. animals() opens the animals grid, and
 * App.pieceDialog gives the dialog view for one of its cells.
 */
package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.puzzle.game.ImageSelectFragment;
import app.puzzle.ui.PieceImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PieceDialogTest {

    private static ImageSelectFragment animals() {
        return App.grid(App.categories(), R.id.constraint_animals);
    }

    /** A loaded cell opens the dialog with the picture cut into 12; the ad's load error swaps the spinner for OK. */
    @Test
    public void cellTapShowsPieceDialog() {
        App.cell(animals(), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View spinner = dialog.findViewById(R.id.progress_load_inter);
        View ok = dialog.findViewById(R.id.btn_ok);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, ok.getVisibility());
        App.idle(100);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertNotNull(((ImageView) dialog.findViewById(R.id.chosen_image)).getDrawable());
        assertEquals("12", ((TextView) dialog.findViewById(R.id.text_pieces)).getText().toString());
        // The preview holds one child view per piece, so its child count follows the shown number.
        assertEquals(12, ((ViewGroup) dialog.findViewById(R.id.layout_dialog)).getChildCount());
    }

    /** + steps 12 to 90 and stops there with a toast; − steps down to 6 and stops with a toast. */
    @Test
    public void plusAndMinusStopAtTheirLimits() {
        View dialog = App.pieceDialog(animals(), 0);
        TextView count = dialog.findViewById(R.id.text_pieces);
        ViewGroup preview = dialog.findViewById(R.id.layout_dialog);
        // Each row is the button id, then the count expected after each click; the repeated last
        // value is the click at the limit, which keeps the count.
        int[][] steps = {{R.id.image_add_product, 20, 30, 42, 56, 72, 90, 90},
                {R.id.image_remove_product, 72, 56, 42, 30, 20, 12, 6, 6}};
        // Indexed by row: the + limit is expected to show the "smaller" text and the − limit the
        // "bigger" one.
        String[] toasts = {"Cannot create smaller pieces", "Cannot create bigger pieces"};
        for (int s = 0; s < 2; s++) {
            for (int i = 1; i < steps[s].length; i++) {
                dialog.findViewById(steps[s][0]).performClick();
                App.idle(10);
                assertEquals(String.valueOf(steps[s][i]), count.getText().toString());
                assertEquals(steps[s][i], preview.getChildCount());
                // Toasts only come from clicks at a limit: none until the seventh + click makes
                // one, then the count stays 1 through the − row until its final click makes 2.
                assertEquals(i < steps[s].length - 1 ? s : s + 1, ShadowToast.shownToastCount());
            }
            assertEquals(toasts[s], ShadowToast.getTextOfLatestToast());
        }
    }

    /** PieceBuilderTask: 4 x 3 slots from 0,0; later columns/rows reach a third into their neighbour. */
    @Test
    public void previewPiecesOverlapByAThird() {
        View dialog = App.pieceDialog(animals(), 0);
        ViewGroup preview = dialog.findViewById(R.id.layout_dialog);
        View image = dialog.findViewById(R.id.chosen_image);
        // Three columns by four rows; for example, with w = h = 90, piece 4 (column 1, row 1) sits
        // at 60,60 and is 120 by 120, reaching 30 into each earlier neighbour.
        int w = image.getWidth() / 3;
        int h = image.getHeight() / 4;
        assertEquals(12, preview.getChildCount());
        for (int i = 0; i < 12; i++) {
            PieceImageView piece = (PieceImageView) preview.getChildAt(i);
            int tabW = i % 3 == 0 ? 0 : w / 3;
            int tabH = i < 3 ? 0 : h / 3;
            assertEquals(i % 3 * w - tabW, piece.getLeft());
            assertEquals(i / 3 * h - tabH, piece.getTop());
            assertEquals(w + tabW, piece.getDrawable().getIntrinsicWidth());
            assertEquals(h + tabH, piece.getDrawable().getIntrinsicHeight());
        }
    }
}
