package app.puzzle.game;

import android.view.View;

/**
 * Click listener for the camera option.
 * Sets the camera flag on ImageSelectFragment, then launches the camera
 * or requests the needed permissions.
 */
public final class CameraClickListener implements View.OnClickListener {

    public final ThumbnailLoader.BitmapTask holder;

    public CameraClickListener(ThumbnailLoader.BitmapTask h) {
        this.holder = h;
    }

    @Override
    public final void onClick(View view) {
        // This throws ClassCastException unless the adapter callback is an ImageSelectFragment.
        ImageSelectFragment f = (ImageSelectFragment) holder.owner.adapter.callback;
        // Set before the permission branch, so it is already true when only permissions get
        // requested.
        f.useCamera = true;
        if (!f.hasWriteStoragePermission()) {
            f.requestStoragePermissions();
        } else {
            f.launchCamera();
        }
    }
}
