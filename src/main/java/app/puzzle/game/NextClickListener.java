/*
 * Click handler that sends the tap through the activity's back-press dispatcher, so it acts like
 * pressing back on the puzzle screen.
 */
package app.puzzle.game;

import android.view.View;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

public class NextClickListener implements View.OnClickListener {
    public final PuzzleFragment fragment;

    public NextClickListener(PuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((PuzzleActivity) fragment.requireActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}
