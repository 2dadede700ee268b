/*
 * Shows a list of downloadable frames, loading each frame's image with Glide into a
 * RoundImageView. A loading drawable appears while the image downloads, and the launcher icon
 * appears if the load fails. A tap on a frame reports the view and its layout position to the
 * listener from the constructor. The caller's ArrayList is kept by reference, so its size at each
 * call decides getItemCount.
 */
package background.eraser.remove.image.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import background.eraser.remove.image.R;
import background.eraser.remove.image.custom.RoundImageView;
import background.eraser.remove.image.interfaces.OnItemSelectListener;
import background.eraser.remove.image.model.FramesList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class LoadMoreFramesAdapter extends RecyclerView.Adapter<LoadMoreFramesAdapter.MyViewHolder> {
    /**
     * Context for Glide requests; Glide ties each request to the lifecycle it finds for this
     * context.
     */
    Context activity;
    ArrayList<FramesList> framesList;
    OnItemSelectListener onItemSelectListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressImg;
        RoundImageView imageView;
        TextView txtview;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = (RoundImageView) view.findViewById(R.id.imageview);
            this.imageView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getLayoutPosition gives the row as currently drawn, which is what the user tapped.
            onItemSelectListener.onClick(view, getLayoutPosition());
        }
    }

    public LoadMoreFramesAdapter(ArrayList<FramesList> framesList, Context context, OnItemSelectListener onItemSelectListener) {
        this.framesList = framesList;
        this.activity = context;
        this.onItemSelectListener = onItemSelectListener;
    }

    public int getItemCount() {
        return this.framesList.size();
    }

    /**
     * One view type per position, so a holder is recycled only for the same row, and every new row
     * inflates its own loade_more_frames view.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        RequestOptions requestOptions = new RequestOptions();
        // The loading drawable shows until the frame image arrives, and the launcher icon replaces
        // it on error.
        requestOptions.placeholder(R.drawable.loading).error(R.mipmap.ic_launcher);
        // The listener returns false from both callbacks. Glide therefore applies the loaded frame
        // or the error drawable to the view as it would without a listener.
        Glide.with(this.activity).load(this.framesList.get(position).getFrame_image()).listener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(requestOptions).into(myViewHolder.imageView);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loade_more_frames, viewGroup, false));
    }
}
