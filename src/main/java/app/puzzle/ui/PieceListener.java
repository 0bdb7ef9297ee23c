package app.puzzle.ui;

/**
 * Marker interface for the callback held by the image grid adapter.
 */
public interface PieceListener {
}
