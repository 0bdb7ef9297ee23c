package app.puzzle.game;

/**
 * Marker for the host that ImageSelectFragment is given (PuzzleActivity).
 */
public interface PuzzleHost {
}
