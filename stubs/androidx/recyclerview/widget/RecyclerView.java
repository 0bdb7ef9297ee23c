package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * Stand-in for the androidx RecyclerView: the framework GridView scrolls and recycles the cells,
 * each a frame around a holder's item view. A holder is created and bound once, when its position
 * is first shown, and keeps that position; the item decoration's insets are the frame's padding,
 * so they stand around the item view.
 */
public class RecyclerView extends GridView {
    private l decoration;
    private final x state = new x();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of an item view or of the cell that shows it, or null. */
    public static a0 K(View view) {
        Object tag = view.getTag();
        return tag instanceof a0 ? (a0) tag : null;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.a);
    }

    public void setItemAnimator(b.q.b.k animator) {
    }

    /** Sets the item decoration. */
    public void g(l itemDecoration) {
        decoration = itemDecoration;
    }

    public <VH extends ViewHolder> void setAdapter(final Adapter<VH> adapter) {
        final SparseArray<VH> holders = new SparseArray<>();
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.a.registerObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.a.unregisterObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = holders.get(position);
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holder.b = position;
                    holders.put(position, holder);
                    adapter.onBindViewHolder(holder, position);
                }
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(getContext());
                    // The item view may grow past its frame when animated.
                    cell.setClipChildren(false);
                }
                ViewGroup shown = (ViewGroup) holder.a.getParent();
                // A frame still on the grid is only measured (GridView measures position 0): the view stays.
                if (shown != cell && (shown == null || shown.getParent() != RecyclerView.this)) {
                    if (shown != null) {
                        shown.removeView(holder.a);
                    }
                    cell.removeAllViews();
                    cell.addView(holder.a);
                }
                // The grid shows the frame: K(frame) gives its holder.
                cell.setTag(holder);
                if (decoration != null) {
                    Rect r = new Rect();
                    decoration.d(r, holder.a, RecyclerView.this, state);
                    cell.setPadding(r.left, r.top, r.right, r.bottom);
                }
                return cell;
            }
        });
    }

    /** A description for messages. */
    public String A() {
        return " " + super.toString() + ", adapter:" + getAdapter() + ", context:" + getContext();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the grid of changes: {@code c(start, count)} items inserted. */
        public final f a = new f();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public abstract long getItemId(int position);
    }

    public static class f extends DataSetObservable {
        public void c(int start, int count) {
            notifyChanged();
        }
    }

    /** Holder of one item view {@code a}. */
    public abstract static class a0 {
        public final View a;
        int b = -1;

        public a0(View view) {
            this.a = view;
            view.setTag(this);
        }

        /** The adapter position. */
        public final int e() {
            return b;
        }
    }

    public abstract static class ViewHolder extends a0 {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /** Item decoration. */
    public abstract static class l {
        public abstract void d(Rect outRect, View view, RecyclerView parent, x state);
    }

    /** State. */
    public static class x {
    }
}
