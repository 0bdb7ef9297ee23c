package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Stand-in for the androidx RecyclerView: the framework GridView scrolls and recycles the cells;
 * the adapter's holders are created, reused and bound through a BaseAdapter, and the item
 * decoration's insets become the padding of each item view.
 */
public class RecyclerView extends GridView {
    private l decoration;
    private final x state = new x();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of an item view, or null. */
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
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = convertView != null ? (VH) K(convertView) : adapter.onCreateViewHolder(parent, 0);
                holder.b = position;
                adapter.onBindViewHolder(holder, position);
                if (decoration != null) {
                    Rect r = new Rect();
                    decoration.d(r, holder.a, RecyclerView.this, state);
                    holder.a.setPadding(r.left, r.top, r.right, r.bottom);
                }
                return holder.a;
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
