package app.puzzle;

import c.c.b.b.a.w.c_2;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

/**
 * No-op implementation of c.c.b.b.a.w.c_2.
 * Takes the PuzzleActivity reference but ignores it.
 */
public class NoOpListener implements c_2 {

    public NoOpListener(PuzzleActivity activity) {
        // activity is not used
    }

    /**
     * Every result is dropped; nothing is stored, forwarded or thrown.
     */
    @Override
    public void a(c.c.b.b.a.w.b_2 result) {
        // intentional: do nothing
    }
}
