/*
 * Feeds a horizontal strip of effect thumbnails, loading each item's image id with Glide into a
 * RoundImageView. A tap on a thumbnail reports the tapped view and its layout position to the
 * listener given to the constructor. The adapter keeps the caller's list by reference rather than
 * copying it.
 */
package background.eraser.remove.image.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import background.eraser.remove.image.R;
import background.eraser.remove.image.custom.RoundImageView;
import background.eraser.remove.image.interfaces.OnItemSelectListener;
import background.eraser.remove.image.model.Data;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

public class EffectsHorizontalAdapter extends RecyclerView.Adapter<EffectsHorizontalAdapter.MyViewHolder> {
    Activity activity;
    List<Data> horizontalList;
    OnItemSelectListener onItemSelectListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (RoundImageView) itemView.findViewById(R.id.imageview);
            imageView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getLayoutPosition gives the position as currently drawn. Right after a data change
            // this can differ from the adapter position until the next layout pass.
            onItemSelectListener.onClick(view, getLayoutPosition());
        }
    }

    public EffectsHorizontalAdapter(List<Data> list, Activity activity,OnItemSelectListener onItemSelectListener) {
        this.horizontalList = Collections.emptyList();
        this.horizontalList = list;
        this.activity = activity;
        this.onItemSelectListener=onItemSelectListener;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.effects_menu, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // The model is the item's image id, so Glide resolves it as whatever that value refers to,
        // such as a drawable resource id.
        Glide.with(this.activity).load(this.horizontalList.get(position).getImageId()).into(myViewHolder.imageView);
    }

    public int getItemCount() {
        return this.horizontalList.size();
    }

    /**
     * Returning the position gives every row its own view type. A recycled holder is therefore
     * reused only for the same position, and each new position inflates a fresh effects_menu view.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
