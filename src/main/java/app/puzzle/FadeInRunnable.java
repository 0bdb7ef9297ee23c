package app.puzzle;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

/**
 * Runnable that sets the alpha of the listener's view back to 1.
 */
public class FadeInRunnable implements Runnable {

    public final PuzzleActivity.FadeListener source;

    public FadeInRunnable(PuzzleActivity.FadeListener source) {
        this.source = source;
    }

    @Override
    public void run() {
        // Jumps straight to full opacity; source.view must be set when this runs.
        source.view.setAlpha(1f);
    }
}
