/*
 * Shows a horizontal menu of round images from a list of Data2 items, loading each item's imageId
 * with Glide. The logo drawable stands in while an image loads and also if it fails. A tap on an
 * image sends the view and its layout position to the listener passed to the constructor.
 */
package background.eraser.remove.image.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import background.eraser.remove.image.R;
import background.eraser.remove.image.custom.RoundImageView;
import background.eraser.remove.image.interfaces.OnItemSelectListener;
import background.eraser.remove.image.model.Data2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
    Activity activity;
    OnItemSelectListener onItemSelectListener;
    /**
     * Starts as an empty list, so getItemCount is zero until a list is assigned; the constructor
     * then replaces it with the caller's list.
     */
    List<Data2> horizontalList = Collections.emptyList();

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundImageView im2;
        TextView txtview;
        RoundImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = (RoundImageView) view.findViewById(R.id.imageview);
            this.imageView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Reports the on-screen layout position; the listener must map it back to its own list
            // of items.
            onItemSelectListener.onClick(view, getLayoutPosition());
        }
    }

    public HorizontalAdapter(List<Data2> list, Activity activity, OnItemSelectListener onItemSelectListener) {
        this.horizontalList = list;
        this.activity = activity;
        this.onItemSelectListener = onItemSelectListener;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vertical_menu, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // A new options object is built on each bind with the logo drawable as both placeholder
        // and error image. A slow or broken load therefore shows the logo instead of a blank or
        // stale image.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.logo).error(R.drawable.logo);
        // imageId is read directly from the Data2 item and passed to Glide as the model.
        Glide.with(this.activity).load(this.horizontalList.get(position).imageId).apply(requestOptions).into(myViewHolder.imageView);
    }

    public int getItemCount() {
        return this.horizontalList.size();
    }
}
