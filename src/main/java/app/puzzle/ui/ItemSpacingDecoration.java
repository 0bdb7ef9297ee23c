/*
 * Adds a fixed 16 px gap on every side of each grid item. Items at adapter positions 0 and 1 get a
 * 32 px top gap.
 */
package app.puzzle.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public ItemSpacingDecoration(int left, int top, int right, int bottom) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        outRect.left = 16;
        outRect.right = 16;
        outRect.bottom = 16;
        outRect.top = 16;
        // Extra top margin for the first two items
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
        // An unbound item reports -1, and a null holder is also mapped to -1, so neither gets the
        // wider top gap.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        if (position == 0 || position == 1) {
            outRect.top = 32;
        }
    }
}
