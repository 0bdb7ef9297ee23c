/*
 * Single-method callback; GameStartAnimationListener supplies one to each new PuzzleFragment.
 */
package app.puzzle.game;

public interface PuzzleCompletionCallback {
    void onCompleted();
}
