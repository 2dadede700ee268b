/*
 * Lists saved image files in a grid by path, each thumbnail loaded by Glide with a spinner that is
 * hidden once loading ends. Each row also has share and delete controls. Both share controls pass
 * the File for the row's path to MyConstant.share_POPUP_with_image, along with the app's package
 * and name. Delete first asks for confirmation in a custom dialog. A successful delete finishes
 * and relaunches the hosting Activity with its own intent, so the list is rebuilt rather than
 * updated in place. The context given to the constructor is therefore cast to Activity.
 */
package background.eraser.remove.image.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import background.eraser.remove.image.R;
import background.eraser.remove.image.constant.MyConstant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;

public class SavedPhotoesAdapter extends RecyclerView.Adapter<SavedPhotoesAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout appLinkShare;
        Button appLinkbtnShare;
        Button dlt_button;
        ImageView imageView;
        ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.thumbImage);
            this.appLinkShare = (LinearLayout) view.findViewById(R.id.appLinkShare);
            this.appLinkbtnShare = (Button) view.findViewById(R.id.appLinkbtnShare);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.dlt_button = (Button) view.findViewById(R.id.dlt_button);
            // The position is read when the user taps, not when the row is bound, so the path
            // follows the row as the adapter currently knows it.
            this.appLinkShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyConstant.share_POPUP_with_image(activity, new File(galleryImages.get(getAdapterPosition())), MyConstant.APP_PACKAGENAME, MyConstant.APP_NAME);
                }
            });
            // Does the same as the row's share layout, so both controls share the same image file.
            this.appLinkbtnShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyConstant.share_POPUP_with_image(activity, new File(galleryImages.get(getAdapterPosition())), MyConstant.APP_PACKAGENAME, MyConstant.APP_NAME);
                }
            });
            this.dlt_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The dialog has no title and a transparent window background, so only the
                    // delete_alert_dialog layout itself is visible.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.delete_alert_dialog);
                    LinearLayout btnYes = (LinearLayout) dialog.findViewById(R.id.btnYes);
                    LinearLayout btnNo = (LinearLayout) dialog.findViewById(R.id.btnNo);
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The position is read again when Yes is tapped, after the dialog
                            // closes, to pick the path to delete.
                            File file = new File(galleryImages.get(getAdapterPosition()));
                            // If the file no longer exists, nothing is shown. If it exists but
                            // delete() returns false, the failure toast is shown and the activity
                            // stays as it is.
                            if (file.exists()) {
                                if (file.delete()) {
                                    Toast.makeText(activity, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();
                                    ((Activity) activity).finish();
                                    ((Activity) activity).startActivity(((Activity) activity).getIntent());
                                    // Returning here skips the failure toast below, which is
                                    // reached only when delete() fails.
                                    return;
                                }
                                Toast.makeText(activity, "Image Can't Delete", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The animation style is set on the window attributes before show(), so it
                    // applies when the dialog first appears.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    dialog.show();
                }
            });
        }
    }

    Context activity;
    /**
     * Paths of the saved images. Each string serves both as the Glide model for the thumbnail and
     * as the path of the File to share or delete.
     */
    ArrayList<String> galleryImages;

    public SavedPhotoesAdapter(Context context, ArrayList<String> galleryImages) {
        this.activity = context;
        this.galleryImages = galleryImages;
    }

    public int getItemCount() {
        return this.galleryImages.size();
    }

    /**
     * Returning the position gives every row its own view type, so each holder is reused only for
     * its own row.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.save_photoes, viewGroup, false));
    }

    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // Each thumbnail load hides this row's spinner on success or failure. Returning false lets
        // Glide still put the image or its error result on the ImageView.
        Glide.with(this.activity).load(this.galleryImages.get(position)).listener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                myViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                myViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(myViewHolder.imageView);
    }
}
