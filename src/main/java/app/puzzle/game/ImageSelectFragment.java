/*
 * Shows a two-column grid of photo paths and adds new photos from the camera or the gallery.
 * Permission answers reach onRequestPermissionsResult, where useCamera picks the camera or the
 * gallery intent. Each result lands in onActivityResult, which appends to photoPaths and notifies
 * the adapter. rowCount, columnCount, pieceCount and interstitialAd are public state read and
 * changed by the listeners and PieceBuilderTask in this package. animateSelection lifts a chosen
 * cell toward the screen centre, and onCompleted animates it back.
 */
package app.puzzle.game;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ViewAnimationCallback;
import app.anim.ViewAnimationCallbacks;
import app.anim.ViewAnimatorEndListener;
import app.anim.ViewAnimatorListener;
import app.puzzle.ui.ItemSpacingDecoration;
import app.puzzle.ui.PieceListener;
import app.util.Strings;

import com.gardevan.jigsawpuzzle.R;
import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageSelectFragment extends Fragment implements PieceListener, PuzzleCompletionCallback {

    /**
     * These are the grid dimensions. The piece-count listeners change both by one in the same
     * step, and PieceBuilderTask reads them when it runs.
     */
    public int rowCount = 4;
    public int columnCount = 3;

    /**
     * onDestroy casts this to PuzzleActivity, so the host must be that activity.
     */
    public final PuzzleHost host;

    /**
     * onCompleted animates this view back without a null check, so it must be set before that
     * call.
     */
    public View selectedView;
    public RecyclerView recyclerView;
    public ImageGridAdapter adapter;
    /**
     * Holds absolute file paths from the camera and content URI strings from the gallery, in the
     * order they were added.
     */
    public ArrayList<String> photoPaths;
    /**
     * createImageFile writes it, and onActivityResult reads it when a capture succeeds.
     */
    public String currentPhotoPath;
    /**
     * Set by createImageFile. launchCamera works with a local variable of the same name instead.
     */
    public File photoFile;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Tags gallery picks so that onActivityResult can tell them from camera captures.
     */
    static final int REQUEST_IMAGE_GALLERY = 4;
    private static final int REQUEST_PERMISSIONS_CODE = 25;
    /**
     * Field initializers run in order, so this starts at 4 × 3 = 12 from the two fields above.
     * Later changes to rows or columns must recompute it, as the listeners do.
     */
    public int pieceCount = rowCount * columnCount;
    /**
     * Null until an ad is loaded. AdGateClickListener and AdTimeoutRunnable branch on it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Decides what a permission grant opens in onRequestPermissionsResult: the camera when true,
     * the gallery otherwise.
     */
    public boolean useCamera = false;

    /**
     * The list is kept by reference, not copied. Additions and the clear in onDestroy() therefore act on
     * the caller's list too.
     */
    public ImageSelectFragment(ArrayList<String> photoPaths, PuzzleHost host) {
        super(R.layout.fragment_select);
        this.photoPaths = photoPaths;
        this.host = host;
    }

    public static void animateSelection(ImageSelectFragment fragment, View view, String imagePath, int pieceCount,
                                        int rowCount, int columnCount) {
        // A Z equal to the list size lifts the cell above the other grid cells during the
        // animation. onCompleted sets it back to 0.
        view.setZ(fragment.photoPaths.size());
        GameStartAnimationListener callback = new GameStartAnimationListener(fragment, rowCount, columnCount, imagePath);
        // Worked example on a 1080×1920 screen: a 400×400 cell at (100, 200) moves by
        // (1080−400)/2−100 = 240 and (1920−400)/4−200 = 180. It ends centred horizontally and a
        // quarter of the free height down, and scaleXBy(1) takes it from normal to twice its size.
        view.clearAnimation();
        // Grow the selected view towards the centre of the screen while fading it out
        view.animate().setDuration(500L).scaleXBy(1.0F).scaleYBy(1.0F)
                .translationXBy((view.getResources().getDisplayMetrics().widthPixels - view.getWidth()) / 2.0F
                        - view.getX())
                .translationYBy((view.getResources().getDisplayMetrics().heightPixels - view.getHeight()) / 4.0F
                        - view.getY()).setListener(new ViewAnimatorListener(callback, view)).alpha(0.0F).rotation(360.0F);
    }

    /**
     * Does nothing beyond a toast if the file cannot be created. currentPhotoPath is set inside
     * createImageFile before the intent is sent, and onActivityResult reads it when the result comes back.
     */
    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority is the package name followed by .fileprovider, so a FileProvider must
            // be declared with that authority. The camera app writes the photo through this URI.
            Uri photoURI = FileProvider.getPathStrategy(getContext(),
                    getContext().getPackageName() + ".fileprovider").getUriForFile(photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The capture's result comes back to onActivityResult under REQUEST_IMAGE_CAPTURE.
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * Asks only for the storage permissions not yet granted, and does nothing when none are
     * missing. If a rationale is due, the request waits until the dialog's positive button is
     * pressed. The result arrives in onRequestPermissionsResult.
     */
    public void requestStoragePermissions() {

        final boolean hasWriteExternalPermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        final boolean hasReadExternalPermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        List<String> permissionList = new ArrayList<>();

        // Only missing permissions go into the list. With read granted and write denied, it holds
        // just WRITE_EXTERNAL_STORAGE.
        if (!hasWriteExternalPermission) permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasReadExternalPermission) permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionList.size() > 0) {
            Activity activity = requireActivity();
            // The write rationale is checked first, so when both rationales are due only the write
            // message appears. Every branch requests the whole list.
            if (Build.VERSION.SDK_INT >= 23
                    && activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // The builder's params are filled in directly. The dialog has only a positive
                // button, so closing it any other way sends no request.
                AlertController.AlertParams params = builder.P;
                params.mTitle = params.mContext.getText(R.string.permission);
                params.mMessage = getString(R.string.write_external_permission_is_required);
                params.mPositiveButtonText = params.mContext.getText(android.R.string.yes);
                params.mPositiveButtonListener = (dialog, which) ->
                        requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSIONS_CODE);
                builder.create().show();

            } else if (Build.VERSION.SDK_INT >= 23
                    && requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                AlertController.AlertParams params = builder.P;
                params.mTitle = params.mContext.getText(R.string.permission);
                params.mMessage = getString(R.string.read_external_permission_is_required);
                params.mPositiveButtonText = params.mContext.getText(android.R.string.yes);
                params.mPositiveButtonListener = (dialog, which) ->
                        requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSIONS_CODE);
                builder.create().show();

            } else {
                // Below API 23, or when no rationale is due, the system prompt is shown at once.
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSIONS_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera returns no path here; the photo sits at currentPhotoPath, set by
        // createImageFile. With five entries, the new one lands at index 5 and the adapter is told
        // of one insert there.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            photoPaths.add(currentPhotoPath);
            adapter.notifyItemRangeInserted(photoPaths.size() - 1, 1);
        }

        if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == Activity.RESULT_OK) {
            // The pick is kept as its URI string, not as a file path.
            Uri uri = data.getData();
            photoPaths.add(uri.toString());
            adapter.notifyItemRangeInserted(photoPaths.size() - 1, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        photoPaths.clear();
        ((PuzzleActivity) host).findViewById(R.id.constraint_mid_activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompleted() {
        // Shows the select panel again, as onResume also does.
        requireActivity().findViewById(R.id.constraint_mid_select).setVisibility(View.VISIBLE);

        // The animation undoes animateSelection: scaleXBy(-1) takes a scale of 2 back to 1, and
        // translation and alpha return to 0 and 1.
        View selectedView = this.selectedView;
        // Only the end event does work here: it resets the Z that animateSelection raised. The
        // other events are passed to the ViewAnimationCallbacks helpers.
        ViewAnimationCallback callback = new ViewAnimationCallback() {
            @Override
            public void onAnimationEnd(View view, Animation animation) {
                view.setZ(0.0F);
            }

            @Override
            public void onAnimationStart(View view, Animation animation) {
                ViewAnimationCallbacks.onAnimationStart(this, view, animation);
            }

            @Override
            public void onAnimatorEvent(View view, Animator animator) {
                ViewAnimationCallbacks.onAnimatorEvent(this, view, animator);
            }

            @Override
            public void onOffsetChanged(float x, float y) {
                ViewAnimationCallbacks.onOffsetChanged(this, x, y);
            }
        };
        // Shrink the selected view back into its place in the grid
        selectedView.animate().setDuration(400L).scaleXBy(-1.0F).scaleYBy(-1.0F).translationX(0.0F).translationY(0.0F)
                .setListener(new ViewAnimatorEndListener(callback, selectedView)).alpha(1.0F).rotation(-360.0F);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is the same panel that onCompleted shows, made visible on every resume.
        requireActivity().findViewById(R.id.constraint_mid_select).setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycle_item);
        adapter = new ImageGridAdapter(view.getContext(), photoPaths, this);

        // Two-column grid with 16 spacing on every side. The adapter gets the same list that
        // onActivityResult appends to.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        ItemSpacingDecoration itemDecoration =
                new ItemSpacingDecoration(16, 16, 16, 16);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = Strings.concat("JPEG_", timeStamp);
        // Photos are written to the shared public Pictures directory.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        photoFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */

        );

        // Keep the path so the photo can be added to the list once it is taken
        currentPhotoPath = photoFile.getAbsolutePath();
        return photoFile;
    }

    /**
     * Returns true only when both read and write are granted, not write alone.
     */
    public final boolean hasWriteStoragePermission() {
        boolean hasWriteExternalPermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasReadExternalPermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        return hasReadExternalPermission && hasWriteExternalPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. That entry is WRITE_EXTERNAL_STORAGE whenever
        // write was missing, and READ_EXTERNAL_STORAGE otherwise.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (useCamera) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
                }
            }
        }
    }

}
