/*
 * Handles a tap on the gallery option. It clears useCamera on the fragment reached through
 * holder.owner.adapter.callback, then either asks for storage permission or opens a picker for any
 * image type, tagged with REQUEST_IMAGE_GALLERY.
 */
package app.puzzle.game;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for the gallery option.
 * Opens the system image-picker via an implicit Intent.
 */
public final class GalleryClickListener implements View.OnClickListener {

    public final ThumbnailLoader.BitmapTask holder;

    public GalleryClickListener(ThumbnailLoader.BitmapTask h) {
        this.holder = h;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectFragment f = (ImageSelectFragment) holder.owner.adapter.callback;
        // The flag is set before the permission branch, so it holds on both paths.
        f.useCamera = false;
        if (!f.hasWriteStoragePermission()) {
            f.requestStoragePermissions();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            f.startActivityForResult(intent, ImageSelectFragment.REQUEST_IMAGE_GALLERY);
        }
    }
}
