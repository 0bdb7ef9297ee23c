/*
 * Tests the "my photos" grid under Robolectric: each test opens it through App helpers, taps
 * cells, feeds back activity results and checks the intents started, the grid contents, dialogs
 * and toasts. The helpers share the steps: myPhotos builds the grid with or without storage
 * permissions, tap clicks a cell and takes the next started intent, takePhoto and playPicked act
 * out a camera or gallery result, and answer replies to a permission request. Position 0 is the
 * camera cell, 1 the gallery cell, and added pictures follow from 2 on.
 */
package com.gardevan.jigsawpuzzle;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.game.ImageGridAdapter.ItemViewHolder;
import app.puzzle.game.ImageSelectFragment;
import app.puzzle.game.PuzzleFragment;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * Action and names extra of the intent a permission request starts; the tests match it by
     * action, and answer copies the names back into the reply.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /**
     * With false nothing is granted, so a tap on the camera or gallery cell goes through the
     * permission request or rationale instead.
     */
    private static ImageSelectFragment myPhotos(boolean granted) {
        PuzzleActivity activity = App.categories();
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        }
        return App.grid(activity, R.id.constraint_my_photos);
    }

    /**
     * Gives null when the click started no activity, as when a rationale dialog is shown instead;
     * each call takes the intent off Robolectric's queue, so the next call sees only later starts.
     */
    private static Intent tap(ImageSelectFragment grid, int position) {
        App.cell(grid, position).performClick();
        return shadowOf(grid.getActivity()).getNextStartedActivity();
    }

    /**
     * Checks what a person sees after pictures were added: each added cell shows its loaded picture
     * with no label, gray background or padding, the camera and gallery cells keep icon and label,
     * and the last cell holds the path.
     */
    private static void assertAdded(ImageSelectFragment grid, String path) {
        // Checks every cell from 0 through the newest, so earlier added pictures must still look
        // right too.
        int last = grid.photoPaths.size() - 1;
        for (int i = 0; i <= last; i++) {
            ItemViewHolder h = (ItemViewHolder) RecyclerView.getChildViewHolderInt(App.cell(grid, i));
            // The first two positions are the fixed camera and gallery cells, which keep their
            // icon and label.
            if (i < 2) {
                assertEquals(i == 0 ? "From camera" : "From gallery", h.label.getText().toString());
                assertEquals(View.VISIBLE, h.label.getVisibility());
                assertEquals(i == 0 ? R.drawable.ic_photo_camera : R.drawable.ic_photo_image,
                        shadowOf(h.image.getDrawable()).getCreatedFromResId());
                continue;
            }
            // Every added picture, camera or gallery, is expected to be loaded as a 512-pixel-wide
            // bitmap.
            assertEquals(512, ((BitmapDrawable) h.image.getDrawable()).getBitmap().getWidth());
            assertEquals(View.GONE, h.label.getVisibility());
            assertNull(h.root.getBackground());
            assertEquals(0, h.image.getPaddingLeft());
            assertEquals(0, h.root.getPaddingLeft());
        }
        assertEquals(path, grid.photoPaths.get(last));
    }

    /** Takes a photo through "From camera": a new Pictures/JPEG_….jpg behind a FileProvider Uri; OK adds it. */
    private static String takePhoto(ImageSelectFragment grid) throws Exception {
        Intent capture = tap(grid, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo's destination is set by the app before the camera runs; the test only reads it
        // back.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        assertEquals("content", out.getScheme());
        assertEquals("com.gardevan.jigsawpuzzle.fileprovider", out.getAuthority());
        File photo = new File(out.getPath());
        // Expected name: JPEG_, eight digits, an underscore, then six or more digits, then .jpg.
        assertTrue(photo.getName(), photo.getName().matches("JPEG_\\d{8}_\\d{6}\\d*\\.jpg"));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getParentFile());
        // No camera runs here, so the test writes an asset into the promised file before reporting
        // OK; REPLACE_EXISTING covers a file the app already created.
        Files.copy(grid.getActivity().getAssets().open("images/zebra_animals.jpg"), photo.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(grid.getActivity()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // Camera photos are stored in photoPaths as a file path, while gallery picks are stored as
        // the Uri string.
        return photo.getPath();
    }

    private static void answer(Activity activity, Intent ask, int result) {
        // The reply carries the same names and one result per name; two results are needed because
        // both storage permissions are requested together.
        Intent data = new Intent().putExtra(NAMES, ask.getStringArrayExtra(NAMES))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result, result});
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, data);
    }

    /** With permissions, "From camera" captures a photo; OK adds it to the grid. */
    @Test
    public void cameraPhotoIsAdded() throws Exception {
        ImageSelectFragment grid = myPhotos(true);
        assertAdded(grid, takePhoto(grid));
    }

    /** With permissions, "From gallery" asks GET_CONTENT image/*; the returned content Uri is added after a photo. */
    @Test
    public void galleryPickIsAdded() throws Exception {
        ImageSelectFragment grid = myPhotos(true);
        takePhoto(grid);
        Intent pick = tap(grid, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A made-up media Uri; registering an input stream makes the content resolver return the
        // deer asset when the app opens it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(grid.getActivity().getContentResolver()).registerInputStream(picked,
                grid.getActivity().getAssets().open("images/deer_animals.jpg"));
        shadowOf(grid.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertAdded(grid, picked.toString());
    }

    /** Picks a file through "From gallery" as its FileProvider Uri and plays it with the dialog's OK. */
    private static PuzzleFragment playPicked(ImageSelectFragment grid, File file) {
        Intent pick = tap(grid, 1);
        // The Uri is the provider authority followed by the absolute file path, which the
        // FileProvider stub maps straight back to the file.
        Uri picked = Uri.parse("content://com.gardevan.jigsawpuzzle.fileprovider" + file.getPath());
        shadowOf(grid.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // OK on the piece dialog of the newest cell starts the game; idling a second lets the
        // image load before the game fragment is looked up by its tag.
        App.pieceDialog(grid, grid.photoPaths.size() - 1).findViewById(R.id.btn_ok).performClick();
        App.idle(1000);
        return (PuzzleFragment) ((PuzzleActivity) grid.getActivity()).getSupportFragmentManager().findFragmentByTag("GameFragment");
    }

    /** A picked photo whose EXIF turns it 90 degrees is shown upright, 512 wide. */
    @Test
    public void pickedPhotoIsTurnedUpright() throws Exception {
        ImageSelectFragment grid = myPhotos(true);
        File photo = new File(grid.getActivity().getCacheDir(), "turned.jpg");
        Files.copy(grid.getActivity().getAssets().open("images/zebra_animals.jpg"), photo.toPath());
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Only the EXIF orientation tag changes; the pixels stay as in the asset, so the app must
        // turn them itself.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap shown = ((BitmapDrawable) playPicked(grid, photo).puzzleImage.getDrawable()).getBitmap();
        assertEquals(512, shown.getWidth());
        // After turning, the height-to-width ratio is 480:360, so at 512 wide the height is 512 *
        // 480 / 360 = 245760 / 360 = 682 with integer division.
        assertEquals(512 * 480 / 360, shown.getHeight());
    }

    /** A picked photo that is gone or is no image gives a toast and an empty board, not a crash. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadablePickIsToasted() throws Exception {
        ImageSelectFragment grid = myPhotos(true);
        File broken = new File(grid.getActivity().getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "no image".getBytes());
        // Two failing cases: a file that was never written and one that holds text instead of an
        // image.
        File[] files = {new File(grid.getActivity().getCacheDir(), "gone.jpg"), broken};
        for (File file : files) {
            PuzzleFragment game = playPicked(grid, file);
            assertEquals("Load image error!", ShadowToast.getTextOfLatestToast());
            // No pieces are built when the image could not be loaded.
            assertNull(game.pieces);
            grid.getActivity().onBackPressed();
            grid.getActivity().onBackPressed();
            App.idle(1000);
        }
    }

    /** Missing permissions are asked for; a grant goes on to camera or gallery, a denial starts nothing. */
    @Test
    public void missingPermissionsAreAsked() {
        ImageSelectFragment grid = myPhotos(false);
        Activity activity = grid.getActivity();
        Intent ask = tap(grid, 0);
        assertEquals(ASK, ask.getAction());
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, ask.getStringArrayExtra(NAMES));
        // A granted reply goes straight on to the capture the camera tap wanted, with no second
        // tap.
        answer(activity, ask, PackageManager.PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        // A denial for the gallery starts nothing, and a later tap asks again rather than
        // remembering the denial.
        answer(activity, tap(grid, 1), PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer(activity, tap(grid, 1), PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** When a rationale is due, a dialog with the write (else read) text asks on its positive button. */
    @Test
    public void rationaleDialogAsksOnPositive() {
        ImageSelectFragment grid = myPhotos(false);
        Activity activity = grid.getActivity();
        String[] due = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        int[] texts = {R.string.write_external_permission_is_required, R.string.read_external_permission_is_required};
        for (int i = 0; i < 2; i++) {
            // Round 0 makes the write rationale due and taps camera; round 1 makes only read due
            // and taps gallery, so the read text is expected.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(due[0], i == 0);
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(due[1], true);
            assertNull(tap(grid, i));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(texts[i]), shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The request is started only after the positive click has been handled on the main
            // looper.
            App.idle(10);
            assertEquals(ASK, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }
}
