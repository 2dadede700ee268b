/*
 * Lists the images saved in the app's folder on external storage as a two-column grid, in reverse
 * name order. onCreate shows a progress dialog and starts LoadImagesFromSdCard, which reads the
 * folder off the main thread. Its onPostExecute dismisses the dialog and shows either the
 * empty-state text or a SavedPhotoesAdapter grid. ImageAdapter is a list adapter over the same
 * imagePaths: tapping a thumbnail stores the path, opens CroppingActivity with a MediaStore URI
 * from getImageContentUri and closes this screen.
 */
package background.eraser.remove.image.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import background.eraser.remove.image.R;
import background.eraser.remove.image.adapter.SavedPhotoesAdapter;
import background.eraser.remove.image.constant.MyConstant;
import background.eraser.remove.image.constant.UserSharePreferences;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedActivity extends AppCompatActivity {
    RecyclerView imagegrid;
    TextView noData;
    ImageAdapter imageAdapter;
    /**
     * Filled by the background task with the folder's files; it stays null if the folder cannot be
     * listed.
     */
    File[] listFile;

    /**
     * Replaced by the background task's result in onPostExecute; ImageAdapter reads it on every
     * call.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    UserSharePreferences usp = new UserSharePreferences();
    InterstitialAd mInterstitialAd;

    SavedPhotoesAdapter mSavedPhotoesAdapter;

    /**
     * Maps a file path to a MediaStore content URI. It reuses the existing row's id if one is
     * found. Otherwise it inserts a new row for an existing file, or returns null when the file is
     * missing.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the row whose DATA column equals the absolute path, asking only for its _ID.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // Builds the row URI from the id: an id of 42 gives EXTERNAL_CONTENT_URI followed by
            // "/42".
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // Inserts a row holding only the path and returns its new URI;
                // ContentResolver.insert can return null if the insert is refused.
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // Dismissed in onPostExecute once the folder has been read.
        MyConstant.showProgressDialog(this);
        imagegrid = (RecyclerView) findViewById(R.id.PhoneImageGrid);
        noData = (TextView) findViewById(R.id.noData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SavedActivity.this, 2);
        imagegrid.setLayoutManager(gridLayoutManager);
        new LoadImagesFromSdCard().execute();
    }

    /**
     * Caches the thumbnail ImageView on each row view through its tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        ImageView imageview;
    }

    private class LoadImagesFromSdCard extends AsyncTask<Void, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            ArrayList<String> filesPath = new ArrayList<>();
            // folder of saved images on external storage
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), MyConstant.APP_FOLDER_NAME);
            // files in the folder
            listFile = mediaStorageDir.listFiles();
            // listFiles returns null when the folder is missing or unreadable; the task then
            // returns an empty list and the screen shows the no-data text.
            if (listFile != null) {
                // sorted, then added newest name first
                Arrays.sort(listFile, 0, listFile.length);
                for (int i = listFile.length - 1; i >= 0; i--) {
                    filesPath.add(listFile[i].getAbsolutePath());
                }
            }
            return filesPath;
        }

        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            MyConstant.pdDismiss();
            imagePaths = result;
            // An empty result swaps the grid for the no-data text.
            if (imagePaths.size() == 0) {
                MyConstant.pdDismiss();
                noData.setVisibility(View.VISIBLE);
                imagegrid.setVisibility(View.GONE);
            } else {
                MyConstant.pdDismiss();
                // The grid shows the paths through SavedPhotoesAdapter, with two columns set in
                // onCreate.
                mSavedPhotoesAdapter = new SavedPhotoesAdapter(SavedActivity.this, imagePaths);
                imagegrid.setAdapter(mSavedPhotoesAdapter);
            }
        }
    }

    public class ImageAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ImageAdapter() {
            mInflater = (LayoutInflater) SavedActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return imagePaths.size();
        }

        public Object getItem(int position) {
            // The position itself serves as both item and id.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; otherwise its holder
            // comes from the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(
                        R.layout.save_photoes, null);
                holder.imageview = (ImageView) view.findViewById(R.id.thumbImage);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Glide.with(SavedActivity.this).load(imagePaths.get(position)).into(holder.imageview);

            holder.imageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The chosen path is saved in preferences before the cropping screen opens.
                    usp.setImageUri(SavedActivity.this, imagePaths.get(position));

                    // When getImageContentUri returns null, String.valueOf turns it into the text
                    // "null".
                    startActivity(new Intent(SavedActivity.this, CroppingActivity.class).
                            putExtra("geturi", String.valueOf(getImageContentUri(SavedActivity.this,
                                    new File(imagePaths.get(position)))
                            )));
                    finish();
                }
            });
            return view;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
