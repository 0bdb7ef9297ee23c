/*
 * Toggles the reference image: each click flips fragment.revealed, shows or hides puzzleImage, and
 * tints the reveal button green while it is shown and grey while it is hidden.
 */
package app.puzzle.game;

import android.view.View;

import com.gardevan.jigsawpuzzle.R;

public class ToggleClickListener implements View.OnClickListener {

    public final PuzzleFragment fragment;

    public ToggleClickListener(PuzzleFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {

        if (!fragment.revealed) {
            fragment.puzzleImage.setVisibility(View.VISIBLE);
            fragment.revealButton.setColorFilter(fragment.getResources().getColor(R.color.green_500));
            fragment.revealed = true;
        } else {
            // INVISIBLE rather than GONE keeps the image's layout space, so its left and top do
            // not move.
            fragment.puzzleImage.setVisibility(View.INVISIBLE);
            fragment.revealButton.setColorFilter(fragment.getResources().getColor(R.color.grey_60));
            fragment.revealed = false;
        }
    }
}
