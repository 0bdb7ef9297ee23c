/*
 * Loads the thumbnail for one grid cell. The runnable posted by the adapter starts a BitmapTask.
 * Its background step reads the item string at position and decodes it from a file path, from a
 * content or file: URI through MediaStore, or from an asset under images/ with a sample size.
 * onPostExecute then scales the result to 512 pixels wide and sets a PieceNumberClickListener on
 * the cell. If no bitmap comes back, the cell gets a gray placeholder, and the camera and photo
 * entries also get their icon, label and click listener.
 */
package app.puzzle.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.gardevan.jigsawpuzzle.R;

import java.io.IOException;
import java.io.InputStream;

public class ThumbnailLoader implements Runnable {



    public final ImageGridAdapter adapter;
    public final int position;
    public final ImageGridAdapter.ItemViewHolder holder;

    /**
     * holder is the cell the task was posted for; the background step reads its image view's width
     * and height.
     */
    public ThumbnailLoader(ImageGridAdapter adapter, int position, ImageGridAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void run() {

        // AsyncTask.execute runs doInBackground off the main thread, then onPostExecute on the
        // main thread.
        new BitmapTask().execute();
    }

    /** Loads the item's bitmap; the cell's click listeners reach the adapter through owner. */
    public class BitmapTask extends AsyncTask<Void, Void, Void> {

            public final ThumbnailLoader owner = ThumbnailLoader.this;
            /**
             * Filled by doInBackground and read in onPostExecute; stays null after any failure or
             * for items no branch handles.
             */
            public Bitmap bitmap;

            @Override
            protected Void doInBackground(Void... voids) {
                // Items containing .jpg split three ways by prefix; other items load only if they
                // start with content, so "camera" and "photo" reach onPostExecute with a null
                // bitmap.
                if (adapter.items.get(position).contains(".jpg")) {
                    if (adapter.items.get(position).startsWith("/")) {
                        // decodeFile returns null when the file cannot be decoded, which leads to
                        // the placeholder.
                        bitmap = BitmapFactory.decodeFile(adapter.items.get(position));
                    } else if (adapter.items.get(position).startsWith("content") || adapter.items.get(position).startsWith("file:")) {
                        try {
                            // Decodes the full-size image; it is reduced to 512 wide only in
                            // onPostExecute.
                            bitmap = MediaStore.Images.Media.getBitmap(adapter.context.getContentResolver(), Uri.parse(adapter.items.get(position)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A Toast has to be shown from the main thread, so it is posted to a
                            // handler on the main looper.
                            new Handler(Looper.getMainLooper()).post(() ->
                                    Toast.makeText(adapter.context, "Error " + e, Toast.LENGTH_SHORT).show());
                        }
                    } else {
                        String path = adapter.items.get(position);
                        ImageView image = holder.image;

                        int width = image.getWidth();
                        int height = image.getHeight();

                        // A view that has not been measured yet would divide by zero below.
                        // Returning leaves bitmap null, and the cell gets the gray placeholder.
                        if (width == 0 || height == 0) {
                            return null;
                        }

                        InputStream in;
                        try {
                            in = image.getContext().getAssets().open("images/" + path);
                            BitmapFactory.Options o = new BitmapFactory.Options();
                            o.inJustDecodeBounds = true;
                            // This local b is copied into the field bitmap after the second decode.
                            Bitmap b = BitmapFactory.decodeStream(in, new Rect(-1, -1, -1, -1), o);

                            int originalWidth = o.outWidth;
                            int originalHeight = o.outHeight;
                            // Calculate ratios of height and width to requested height and width
                            final int widthRatio = originalWidth / width;
                            final int heightRatio = originalHeight / height;
                            // Choose the smallest ratio as inSampleSize value, this will guarantee
                            // a final image with both dimensions larger than or equal to the
                            // requested height and width.
                            int inSampleSize = Math.min(widthRatio, heightRatio);
                            // Rewinds the asset stream so the full decode starts from the
                            // beginning.
                            in.reset();
                            o.inJustDecodeBounds = false;
                            o.inSampleSize = inSampleSize;
                            o.inPurgeable = true;
                            b = BitmapFactory.decodeStream(in, new Rect(-1, -1, -1, -1), o);
                            in.close();
                            // Only the second decode's result is stored.
                            this.bitmap = b;

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (adapter.items.get(position).startsWith("content")){
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(adapter.context.getContentResolver(), Uri.parse(adapter.items.get(position)));
                    } catch (IOException e) {
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(adapter.context, "Error " + e, Toast.LENGTH_SHORT).show());
                        e.printStackTrace();
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void object) {
                super.onPostExecute(object);
                holder.progress.setVisibility(View.GONE);
                if (bitmap != null) {
                    // Example: a 2048x1536 bitmap gives 512.0 / 2048 * 1536 = 384, so the
                    // thumbnail is 512x384; smaller images are scaled up.
                    double height = bitmap.getHeight();
                    int targetWidth = 512;
                    int targetHeight = (int) (512.0 / bitmap.getWidth() * height);
                    Bitmap result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                    holder.image.setImageBitmap(result);

                    // The listener gets this task, the cell and its position, so a tap can reach
                    // the adapter through owner.
                    holder.root.setOnClickListener(new PieceNumberClickListener(this, holder, position));
                } else {
                    // Placeholder styling for any item without a bitmap: label shown, icon centred
                    // with padding on a gray background.
                    holder.label.setVisibility(View.VISIBLE);
                    holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.root.setBackground(adapter.context.getDrawable(R.drawable.item_category_bg_gray));
                    holder.image.setPadding(32, 32, 32, 32);

                    // Items other than camera and photo keep the gray styling and get no click
                    // listener here.
                    if (adapter.items.get(position).equals("camera") ||
                            adapter.items.get(position).equals("photo")) {
                        if (adapter.items.get(position).equals("camera")) {
                            holder.image.setImageResource(R.drawable.ic_photo_camera);
                            holder.label.setText("From camera");
                            holder.root.setOnClickListener(new CameraClickListener(this));
                        }else{
                            holder.image.setImageResource(R.drawable.ic_photo_image);
                            holder.label.setText("From gallery");
                            holder.root.setOnClickListener(new GalleryClickListener(this));
                        }
                    }
                }
            }
    }
}
