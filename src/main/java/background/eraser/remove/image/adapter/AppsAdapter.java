/*
 * Shows a grid of app entries, each with a logo loaded by Glide and a name, and opens the app's
 * store page when a row's link area is tapped. onCreateViewHolder inflates grid_item and the
 * holder attaches the click listener once per view. onBindViewHolder then fills in the logo and
 * name for whatever position the holder is showing. The list passed to the constructor is shared
 * state: binding and clicks both index into it.
 */
package background.eraser.remove.image.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import background.eraser.remove.image.R;
import background.eraser.remove.image.interfaces.OnItemSelectListener;
import background.eraser.remove.image.model.More_app_list;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout btnAppLink;
        ProgressBar progressImg;
        TextView txtview;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.appIcon);
            this.btnAppLink = (LinearLayout) view.findViewById(R.id.btnAppLink);
            this.progressImg = (ProgressBar) view.findViewById(R.id.progressImg);
            this.txtview = (TextView) view.findViewById(R.id.appName);
            this.btnAppLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // getAdapterPosition() returns NO_POSITION (-1) while a layout change is
                    // pending: such a tap opens nothing.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The package name is appended to the store details URL. For example,
                    // "com.example.app" yields "...details?id=com.example.app". A null name would
                    // be concatenated as the text "null".
                    String packageName = appList.get(position).getPackage_name();
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // this ACTION_VIEW intent. The catch swallows it, so the tap does nothing
                    // instead of crashing.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        // No app available to open the store link
                    }
                }
            });
        }
    }

    ArrayList<More_app_list> appList;
    OnItemSelectListener onItemSelectListener;
    /**
     * Serves both as the Glide request context and as the context that starts the store intent, so
     * it must stay valid while the list is on screen.
     */
    Context activity;

    public AppsAdapter(ArrayList<More_app_list> appList, Context context) {
        this.appList = appList;
        this.activity = context;
    }

    public int getItemCount() {
        return this.appList.size();
    }

    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // The spinner is hidden when the logo load ends, whether it succeeds or fails. Both
        // callbacks return false, so Glide still puts the loaded image or its error result on the
        // ImageView itself.
        Glide.with(this.activity).load(appList.get(position).getLogo()).listener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                myViewHolder.progressImg.setVisibility(View.GONE);
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                myViewHolder.progressImg.setVisibility(View.GONE);
                return false;
            }
        }).into(myViewHolder.imageView);
        myViewHolder.txtview.setText(this.appList.get(position).getApp_name());
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; passing the parent
     * lets the inflated layout take its layout params from it.
     */
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, viewGroup, false));
    }
}
