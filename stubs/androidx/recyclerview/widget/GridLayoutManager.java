package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the androidx grid layout manager: only the column count, which RecyclerView hands
 * on to the framework GridView.
 */
public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
