package app.puzzle.ui;

/**
 * Marker for the callback PieceTouchListener holds (PuzzleFragment.PieceCallback).
 */
public interface PuzzleFragmentHolder {
}
