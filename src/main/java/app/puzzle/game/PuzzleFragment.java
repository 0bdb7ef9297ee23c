package app.puzzle.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.puzzle.ui.PieceImageView;
import app.puzzle.ui.PuzzleFragmentHolder;

import androidx.fragment.app.Fragment;

import com.gardevan.jigsawpuzzle.activity.components.FlatButton;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Fragment for the puzzle board.
 * It hosts the puzzle pieces on a RelativeLayout and holds
 * the "reveal" button, the next button and the puzzle image.
 */
public class PuzzleFragment extends Fragment {

    /**
     * Decodes the image at path, corrects its EXIF orientation and shows it in imageView.
     * Content URIs are read via the ContentResolver and scaled to a 512 px width.
     */
    public static void loadScaledImage(PuzzleFragment fragment, String path, ImageView imageView, boolean unused) {
        Objects.requireNonNull(fragment);
        // Both sizes divide the decoded size below, so they must be nonzero. Call this only after
        // the view is laid out.
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();

        // The branch is chosen by fragment.imagePath, but decoding reads path. Both must name the
        // same image, and a leading "/" selects the file branch.
        if (!fragment.imagePath.startsWith("/")) {
            // Content:// URI — must open via ContentResolver stream
            Uri uri = Uri.parse(path);
            InputStream inputStream = null;
            try {
                inputStream = fragment.requireActivity().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getContext(), "Load image error!", Toast.LENGTH_SHORT).show();
                inputStream = null;
                return;
            }

            // First pass: decode only bounds to read dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A bounds-only decode returns no bitmap but consumes the stream, hence the reopen
            // below.
            BitmapFactory.decodeStream(inputStream, null, options);

            // Calculate sampleSize so the bitmap fits the view dimensions
            int sampleSize = Math.min(options.outWidth / viewWidth, options.outHeight / viewHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;

            // Close the first stream and reopen for the second (actual decode) pass
            try {
                inputStream.close();
                inputStream = fragment.requireActivity().getContentResolver().openInputStream(uri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getContext(), "Load image error!", Toast.LENGTH_SHORT).show();
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Not an image the decoder can read
            if (bitmap == null) {
                Toast.makeText(fragment.getContext(), "Load image error!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Correct orientation based on EXIF data, read from the Uri's stream where the system can
            try (InputStream exifStream = fragment.requireActivity().getContentResolver().openInputStream(uri)) {
                ExifInterface exif = Build.VERSION.SDK_INT >= 24 ? new ExifInterface(exifStream) : new ExifInterface(path);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // Rotating by 90 or 270 swaps width and height; the 512 px scale below reads the
                // rotated size.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    bitmap = rotateBitmap(bitmap, 90.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    bitmap = rotateBitmap(bitmap, 180.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    bitmap = rotateBitmap(bitmap, 270.0f);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Scale to fixed 512px width, keeping aspect ratio
            imageView.setImageBitmap(
                    Bitmap.createScaledBitmap(bitmap, 512, (int) (bitmap.getHeight() * (512.0d / bitmap.getWidth())), true));

        } else {
            // Direct file path — use BitmapFactory.decodeFile
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // Same rule as the stream branch, but the result is not rescaled, so the shown size
            // depends on inSampleSize alone.
            int sampleSize = Math.min(options.outWidth / viewWidth, options.outHeight / viewHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            // Correct orientation based on EXIF data
            try {
                ExifInterface exif = new ExifInterface(path);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    bitmap = rotateBitmap(bitmap, 90.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    bitmap = rotateBitmap(bitmap, 180.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    bitmap = rotateBitmap(bitmap, 270.0f);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            imageView.setImageBitmap(bitmap);
        }
    }

    /** Number of piece columns and rows. */
    public int columns = 7;
    /**
     * These defaults are overwritten by every constructor call.
     */
    public int rows = 6;

    /**
     * Created at field initialisation, so it is bound to this instance before the constructor body
     * runs.
     */
    public PuzzleFragmentHolder callback = new PieceCallback();
    /** Filesystem path or content URI of the image to use on the puzzle. */
    public final String imagePath;
    /** Notified from onDestroy(). */
    public final PuzzleCompletionCallback listener;

    public ImageView puzzleImage;
    /** Root container that holds all the puzzle piece ImageViews. */
    public RelativeLayout boardLayout;
    /** List of every PieceImageView created for this puzzle. */
    public ArrayList<PieceImageView> pieces;
    /** Button that reveals the answer. */
    public ImageView revealButton;
    /** Button that continues to the next puzzle. */
    public FlatButton nextButton;
    public boolean ready = true;
    public boolean revealed;

    /**
     * @param columnsVal number of columns
     * @param rowsVal number of rows
     * @param imagePathVal source image path/URI
     * @param unused unused flag
     * @param listenerVal callback notified from onDestroy()
     */
    public PuzzleFragment(int columnsVal, int rowsVal, String imagePathVal, boolean unused, PuzzleCompletionCallback listenerVal) {
        super(com.gardevan.jigsawpuzzle.R.layout.fragment_game);
        this.columns = columnsVal;
        this.rows = rowsVal;
        this.imagePath = imagePathVal;
        this.listener = listenerVal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null listener is allowed and simply skipped.
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the board views and wires up the puzzle image,
     * the reveal button and the next button.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        boardLayout = view.findViewById(com.gardevan.jigsawpuzzle.R.id.layout);
        puzzleImage = view.findViewById(com.gardevan.jigsawpuzzle.R.id.imagePuzzle);
        revealButton = view.findViewById(com.gardevan.jigsawpuzzle.R.id.button_reveal);
        nextButton = view.findViewById(com.gardevan.jigsawpuzzle.R.id.btnNextQuestion);

        // Runs once the puzzle image has been laid out
        puzzleImage.post(new PuzzleSplitter(this));

        revealButton.setOnClickListener(new ToggleClickListener(this));

        nextButton.setOnClickListener(new NextClickListener(this));
    }

    /** Applies a rotation matrix to a bitmap — used for EXIF orientation correction. */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        // The rotation is about the origin, but createBitmap sizes the result to the rotated
        // bounds, so 90 degrees on 400 x 300 yields 300 x 400.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** Piece callback bound to this fragment; gives piece touch listeners access to it. */
    public class PieceCallback implements PuzzleFragmentHolder {
        /**
         * Always the enclosing fragment; PieceTouchListener casts its holder to this class to
         * reach it.
         */
        public final PuzzleFragment fragment = PuzzleFragment.this;
    }
}
