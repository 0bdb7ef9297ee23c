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
    private ItemDecoration decoration;
    private final State state = new State();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of an item view or of the cell that shows it, or null. */
    public static ViewHolder getChildViewHolderInt(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewHolder ? (ViewHolder) tag : null;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration itemDecoration) {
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
                adapter.mObservable.registerObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.mObservable.unregisterObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = holders.get(position);
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holder.position = position;
                    holders.put(position, holder);
                    adapter.onBindViewHolder(holder, position);
                }
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(getContext());
                    // The item view may grow past its frame when animated.
                    cell.setClipChildren(false);
                }
                ViewGroup shown = (ViewGroup) holder.itemView.getParent();
                // A frame still on the grid is only measured (GridView measures position 0): the view stays.
                if (shown != cell && (shown == null || shown.getParent() != RecyclerView.this)) {
                    if (shown != null) {
                        shown.removeView(holder.itemView);
                    }
                    cell.removeAllViews();
                    cell.addView(holder.itemView);
                }
                // The grid shows the frame: getChildViewHolderInt(frame) gives its holder.
                cell.setTag(holder);
                if (decoration != null) {
                    Rect r = new Rect();
                    decoration.getItemOffsets(r, holder.itemView, RecyclerView.this, state);
                    cell.setPadding(r.left, r.top, r.right, r.bottom);
                }
                return cell;
            }
        });
    }

    /** A description for messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + getAdapter() + ", context:" + getContext();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public abstract long getItemId(int position);
    }

    static class AdapterDataObservable extends DataSetObservable {
        void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyChanged();
        }
    }

    /** Holder of one item view. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state);
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }
}
