/*
 * Robolectric tests of the image grid: the animals grid shows six asset thumbnails with the
 * expected spacing, and the my-photos grid shows camera and gallery entries. Positions are
 * compared in window coordinates from App.at, so the gaps include the item decoration's insets.
 * Cells are found by adapter position through App.cell, which waits for thumbnails to load.
 */
package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.game.ImageGridAdapter.ItemViewHolder;
import app.puzzle.game.ImageSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

    /**
     * Returns the grid's view holder for the cell at the given adapter position.
     */
    private static ItemViewHolder holder(ImageSelectFragment grid, int position) {
        return (ItemViewHolder) RecyclerView.getChildViewHolderInt(App.cell(grid, position));
    }

    /** Six asset thumbnails in two columns, loaded and clickable; ItemSpacingDecoration: 16 around, 32 on top of items 0-1. */
    @Test
    public void animalsGridShowsAssetThumbnails() {
        ImageSelectFragment grid = App.grid(App.categories(), R.id.constraint_animals);
        assertEquals(6, grid.recyclerView.getCount());
        View first = App.cell(grid, 0);
        int[] list = App.at(grid.recyclerView);
        int[] at = App.at(first);
        // 16 px from the list's left edge, and 32 px from its top because items 0-1 get an extra
        // top inset.
        assertEquals(16, at[0] - list[0]);
        assertEquals(32, at[1] - list[1]);
        // Item 1 shares item 0's row, and item 2 starts the next row in item 0's column.
        assertEquals(at[1], App.at(App.cell(grid, 1))[1]);
        assertEquals(at[0], App.at(App.cell(grid, 2))[0]);
        // A 32 px gap between rows: 16 below item 0 plus 16 above item 2.
        assertEquals(32, App.at(App.cell(grid, 2))[1] - at[1] - first.getHeight());
        for (int i = 0; i < 6; i++) {
            ItemViewHolder h = holder(grid, i);
            // Asset cells hide both the progress view and the label once loaded.
            assertEquals(View.GONE, h.progress.getVisibility());
            assertEquals(View.GONE, h.label.getVisibility());
            assertTrue(h.root.hasOnClickListeners());
            Bitmap shown = ((BitmapDrawable) h.image.getDrawable()).getBitmap();
            assertEquals(512, shown.getWidth()); // the 480x360 asset, scaled
            assertEquals(384, shown.getHeight());
        }
    }

    /** My-photos grid shows the camera and gallery entries with icon and label, 32 apart (the gray cells do not touch). */
    @Test
    public void myPhotosGridShowsCameraAndGallery() {
        ImageSelectFragment grid = App.grid(App.categories(), R.id.constraint_my_photos);
        assertEquals(2, grid.recyclerView.getCount());
        String[] labels = {"From camera", "From gallery"};
        int[] icons = {R.drawable.ic_photo_camera, R.drawable.ic_photo_image};
        for (int i = 0; i < 2; i++) {
            ItemViewHolder h = holder(grid, i);
            assertEquals(View.VISIBLE, h.label.getVisibility());
            assertEquals(labels[i], h.label.getText().toString());
            assertEquals(icons[i], shadowOf(h.image.getDrawable()).getCreatedFromResId());
            assertTrue(h.root.hasOnClickListeners());
            // Binding again, as a change does, keeps the label while the icon reloads.
            grid.adapter.onBindViewHolder(h, i);
            assertEquals(View.VISIBLE, h.label.getVisibility());
        }
        View camera = App.cell(grid, 0);
        // A 32 px gap between the columns: 16 right of cell 0 plus 16 left of cell 1.
        assertEquals(32, App.at(App.cell(grid, 1))[0] - App.at(camera)[0] - camera.getWidth());
    }
}
