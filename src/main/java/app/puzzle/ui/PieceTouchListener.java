package app.puzzle.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.puzzle.game.PuzzleFragment;

import com.gardevan.jigsawpuzzle.R;

/**
 * Handles touch/drag events on puzzle piece views.
 * It allows pieces to be moved around while dragging, and when released it
 * checks whether the piece is close enough to its correct position ("target")
 * to be snapped into place. When all pieces are placed, it shows a success
 * toast and swaps the reveal button for the next button.
 */
public class PieceTouchListener implements View.OnTouchListener {

    public final int boundaryY;

    public float touchOffsetX;
    public float touchOffsetY;
    public PuzzleFragmentHolder listener;

    public PieceTouchListener(PuzzleFragmentHolder listener, int boundaryY) {
        this.listener = listener;
        this.boundaryY = boundaryY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw coordinates are screen-based while margins are parent-based. The offset taken on
        // ACTION_DOWN cancels that difference, so the piece moves by the finger's delta.
        float touchX = event.getRawX();
        float touchY = event.getRawY();

        // Snap tolerance is a tenth of the piece diagonal, checked per axis. A 300 x 400 piece has
        // a diagonal of 500, so each axis may be off by up to 50 px.
        double maxSnapDistance = Math.sqrt(Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2)) / 10;

        PieceImageView piece = (PieceImageView) view;
        if (!piece.placeable) {
            return true; // piece already placed, ignore further touches
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Record where the touch started relative to the piece's top-left corner
                touchOffsetX = touchX - params.leftMargin;
                touchOffsetY = touchY - params.topMargin;
                piece.bringToFront();
                break;

            case MotionEvent.ACTION_MOVE:
                // Only drag while the touch is not below boundaryY
                if (touchY <= boundaryY) {
                    params.leftMargin = (int) (touchX - touchOffsetX);
                    params.topMargin = (int) (touchY - touchOffsetY);
                    view.setLayoutParams(params);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only a release triggers snapping; ACTION_CANCEL matches no case and leaves the
                // piece unlocked where it is.
                int distX = StrictMath.abs(piece.targetX - params.leftMargin);
                int distY = StrictMath.abs(piece.targetY - params.topMargin);

                // Snap into place if close enough to the correct position
                if (distX <= maxSnapDistance && distY <= maxSnapDistance) {
                    params.leftMargin = piece.targetX;
                    params.topMargin = piece.targetY;
                    piece.setLayoutParams(params);
                    piece.placeable = false; // lock the piece in place

                    // Move placed piece to the back so it doesn't overlap other pieces
                    ViewGroup parent = (ViewGroup) piece.getParent();
                    if (parent != null) {
                        // Re-adding at index 0 draws the locked piece beneath every piece that is
                        // still loose.
                        parent.removeView(piece);
                        parent.addView(piece, 0);
                    }

                    // Check if every piece has been placed — if so, the puzzle is solved
                    PuzzleFragment fragment = ((PuzzleFragment.PieceCallback) listener).fragment;
                    boolean allPlaced = true;
                    for (PieceImageView p : fragment.pieces) {
                        // The piece just locked is already false here, so it never blocks the
                        // result.
                        if (p.placeable) {
                            allPlaced = false;
                            break;
                        }
                    }

                    if (allPlaced) {
                        // Show a success toast using the custom toast layout
                        Context context = fragment.getContext();
                        Resources res = fragment.getResources();
                        String message = res.getString(R.string.correct_answer);
                        int duration = CustomToast.LENGTH_SHORT;
                        View anchorView = fragment.boardLayout;

                        int xOffsetForCentering = anchorView.getWidth() / 2;
                        Toast successToast = new Toast(context);
                        successToast.setDuration(1);
                        // 17 is Gravity.CENTER.
                        successToast.setGravity(17, 0, xOffsetForCentering);

                        View toastLayoutView = LayoutInflater.from(context)
                                .inflate(R.layout.custom_toast_layout, null, false);

                        TextView message3 = (TextView) toastLayoutView.findViewById(R.id.txtToastMessage);
                        LinearLayout linearToast = (LinearLayout) toastLayoutView.findViewById(R.id.linearToast);
                        ImageView imageView = (ImageView) toastLayoutView.findViewById(R.id.imgToastIcon);
                        ImageView imageView2 = (ImageView) toastLayoutView.findViewById(R.id.imgToastIcon2);

                        message3.setText(message);
                        // 8 is View.GONE, which hides the second icon.
                        imageView2.setVisibility(8);
                        linearToast.setBackgroundResource(R.drawable.success_shape);
                        imageView.setImageResource(R.drawable.double_tick_24);

                        successToast.setView(toastLayoutView);
                        successToast.show();

                        // Swap "reveal" button out for "next" button so player can continue
                        fragment.revealButton.setVisibility(8);
                        // 8 hides the reveal button and 0 (View.VISIBLE) shows the next button.
                        fragment.nextButton.setVisibility(0);
                    }
                    break;
                }
                break;
        }
        // Every event is consumed, even for locked pieces, so touches never reach the views
        // underneath.
        return true;
    }
}
