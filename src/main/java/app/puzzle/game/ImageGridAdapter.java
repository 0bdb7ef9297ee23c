/*
 * Adapter for the image picker grid, where each item string is either an image location or one of
 * the entries "camera" and "photo". Binding hides the text label for plain images and posts a
 * ThumbnailLoader on the cell's image view. That loader reads context and items from this adapter,
 * loads the picture and wires the cell's click listener.
 */
package app.puzzle.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.ui.PieceListener;

import com.gardevan.jigsawpuzzle.R;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ItemViewHolder> {


    /**
     * Holds the four views of one grid cell, looked up once when the cell is inflated.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public TextView label;
        public ImageView image;
        public ProgressBar progress;

        public ItemViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.grid_item_root);
            label = view.findViewById(R.id.txt_camera);
            image = view.findViewById(R.id.image_item);
            progress = view.findViewById(R.id.progress_load_item);
            // Starts each new cell with no image until its thumbnail arrives.
            image.setImageBitmap(null);
        }
    }

    public Context context;
    public final PieceListener callback;

    public ArrayList<String> items;

    public ImageGridAdapter(Context context, ArrayList<String> list, PieceListener source) {
        this.context = context;
        this.callback = source;
        this.items = list;
    }

    @Override
    public ImageGridAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only the camera and photo entries keep the label here; the loader shows it again for any
        // cell whose bitmap fails to load.
        if(!items.get(position).equals("camera") && !items.get(position).equals("photo")) {
            holder.label.setVisibility(View.GONE);
        }
        // Posting runs the loader on a later main-thread pass rather than during binding.
        holder.image.post(new ThumbnailLoader(this, position, holder));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0; RecyclerView uses ids only when stable ids are enabled.
        return 0;
    }
}
