/*
 * Runs the home screen: six buttons start a camera capture, a gallery pick, the saved-photos list,
 * a store rating page, a more-apps dialog or a share sheet. Camera and gallery results go to
 * CroppingActivity as a URI string under the "geturi" extra. The rate, more-apps, saved-photo and
 * share buttons may first show the shared interstitial ad. Each records its name in Clicked, and
 * the listener set up in prepareAd runs the matching action once the ad closes. onCreate must call
 * prepareAd before initialise, because every one of those click handlers reads mInterstitialAd and
 * adRequest.
 */
package background.eraser.remove.image.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import background.eraser.remove.image.R;
import background.eraser.remove.image.adapter.AppsAdapter;
import background.eraser.remove.image.constant.MyConstant;
import background.eraser.remove.image.constant.ServiceGenerator;
import background.eraser.remove.image.interfaces.RequestInterface;
import background.eraser.remove.image.model.MoreAppPojo;
import background.eraser.remove.image.model.More_app_list;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    LinearLayout btnCamera, btnRateus, btnGallery, btnSavedPhoto, btnMoreApps, btnShare;
    private Uri picUri;
    /**
     * Read by onRequestPermissionsResult: when it is true after a storage grant, it is reset and
     * the camera opens.
     */
    private boolean isCamera=false;
    /**
     * Static, so the ad object is shared through the class rather than the instance; prepareAd
     * replaces it on every onCreate.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Built once in prepareAd and reused for every reload, both after an ad closes and after a
     * click that found no ad ready.
     */
    AdRequest adRequest;
    /**
     * Request codes that let onRequestPermissionsResult tell the storage prompt from the camera
     * prompt; they only need to differ from each other.
     */
    private final static int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 10001;
    private final static int CAMERA_PERMISSION_CONSTANT = 10002;
    /**
     * Selectors for checkAndRequestPermissions; any other value makes it return true without
     * checking anything.
     */
    private int type_storage = 111, type_camera = 222;
    /**
     * Records which button last triggered an ad. onAdClosed reads it to run that button's action.
     * onActivityResult sets the empty string, which matches no branch, before it shows an ad, so
     * closing that ad runs no action.
     */
    public String Clicked="";

    /**
     * Static list of more-apps entries, replaced each time a more-apps response arrives with
     * status "1".
     */
    public static ArrayList<More_app_list> data;
    RecyclerView recyclerView;
    AppsAdapter appsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stored in MyConstant so other code can read the device id without a Context.
        MyConstant.ANDROID_ID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Fabric.with(this, new Crashlytics());
        MyConstant.userCoinJson("0",this);
        prepareAd();
        initialise();
    }

    public void initialise() {
        btnGallery = (LinearLayout) findViewById(R.id.btnGallery);
        btnCamera = (LinearLayout) findViewById(R.id.btnCamera);
        btnSavedPhoto = (LinearLayout) findViewById(R.id.btnSavedPhoto);
        btnShare = (LinearLayout) findViewById(R.id.btnShare);
        btnMoreApps = (LinearLayout) findViewById(R.id.btnMoreApps);
        btnRateus = (LinearLayout) findViewById(R.id.btnRateus);
        listener();
    }

    public void listener() {
        btnCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btncamera();
            }
        });
        btnRateus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the ad check so that, if an ad is shown, onAdClosed knows to open the
                // store page afterwards.
                Clicked="btnrateus";
                int val = MyConstant.random();
                if (MyConstant.isNetworkAvailable(MainActivity.this)) {
                    // The ad is shown only when the random value is a multiple of ADS_PAGE: a
                    // value of 6 passes when ADS_PAGE is 2 or 3, while 7 passes with neither.
                    if (val % MyConstant.ADS_PAGE == 0) {
                        if (mInterstitialAd.isLoaded()
                                && mInterstitialAd != null) {
                            // The store page is not opened here; onAdClosed opens it when the user
                            // dismisses the ad.
                            mInterstitialAd.show();
                        } else {
                            // No ad is ready, so a load starts for a later click and the action
                            // runs at once, so the click still does something.
                            mInterstitialAd.loadAd(adRequest);
                            MyConstant.redirectToPlayStore(MainActivity.this, MainActivity.this.getPackageName());
                        }
                    } else {
                        MyConstant.redirectToPlayStore(MainActivity.this, MainActivity.this.getPackageName());
                    }

                } else {
                    MyConstant.redirectToPlayStore(MainActivity.this, MainActivity.this.getPackageName());
                }
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btngallery();
            }
        });
        btnMoreApps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recorded so onAdClosed opens the more-apps dialog if the ad below is shown.
                Clicked = "btnmoreapps";

                int val = MyConstant.random();
                if (MyConstant.isNetworkAvailable(MainActivity.this)) {
                    if (val % MyConstant.ADS_PAGE == 0) {
                        if (mInterstitialAd.isLoaded()
                                && mInterstitialAd != null) {
                            mInterstitialAd.show();
                        } else {
                            // Starts loading the next ad and opens the dialog straight away
                            // instead of waiting for it.
                            mInterstitialAd.loadAd(adRequest);
                            showDialog();

                        }
                    } else {
                        showDialog();
                    }
                } else {
                    showDialog();
                }
            }

        });
        btnSavedPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recorded so onAdClosed opens SavedActivity if an ad is shown.
                Clicked = "btnsavedphoto";

                // Prompts for storage access when neither read nor write is granted, since
                // SavedActivity lists a folder on external storage.
                checkAndRequestPermissions(type_storage);

                int val = MyConstant.random();
                if (MyConstant.isNetworkAvailable(MainActivity.this)) {
                    if (val % MyConstant.ADS_PAGE == 0) {
                        if (mInterstitialAd.isLoaded()
                                && mInterstitialAd != null) {
                            mInterstitialAd.show();

                        } else {
                            mInterstitialAd.loadAd(adRequest);
                            startActivity(new Intent(MainActivity.this, SavedActivity.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, SavedActivity.class));
                    }

                } else {
                    startActivity(new Intent(MainActivity.this, SavedActivity.class));
                }
            }

        });
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recorded so onAdClosed opens the share sheet if an ad is shown.
                Clicked = "btnshare";
                int val = MyConstant.random();
                if (MyConstant.isNetworkAvailable(MainActivity.this)) {
                    if (val % MyConstant.ADS_PAGE == 0) {
                        if (mInterstitialAd.isLoaded()
                                && mInterstitialAd != null) {
                            mInterstitialAd.show();
                        } else {
                            mInterstitialAd.loadAd(adRequest);
                            String subject= "Background Eraser : Remove Background From Image";
                            // The same subject and package name are passed on every share path,
                            // including the one in onAdClosed.
                            MyConstant.share_POPUP_text(MainActivity.this, "background.eraser.remove.image", subject);
                        }
                    } else {
                        String subject= "Background Eraser : Remove Background From Image";
                        MyConstant.share_POPUP_text(MainActivity.this, "background.eraser.remove.image", subject);
                    }
                } else {
                    String subject= "Background Eraser : Remove Background From Image";
                    MyConstant.share_POPUP_text(MainActivity.this, "background.eraser.remove.image", subject);
                }
            }

        });
    }

    public void btncamera() {

        // Opens the camera only when camera access is already granted. Otherwise the answer to the
        // prompt arrives in onRequestPermissionsResult, which goes on to the storage check.
        if (checkAndRequestPermissions(type_camera)) {
            openCamera();
        }
    }

    /**
     * Checks only the permission group named by the selector. If it is missing, it requests it and
     * returns false; if it is already granted, or the selector is unknown, it returns true.
     */
    private boolean checkAndRequestPermissions(int permission) {

        int ExtstorePermission = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int storePermission = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.CAMERA);

        if (permission == type_storage) {
            // The storage prompt is raised only when both read and write are denied; if either one
            // is granted, the method returns true.
            if (ExtstorePermission != PackageManager.PERMISSION_GRANTED &&
                    storePermission != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(this,
                        PERMISSIONS,
                        EXTERNAL_STORAGE_PERMISSION_CONSTANT);
                return false;
            }
        } else if (permission == type_camera) {
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this, PERMISSIONS, CAMERA_PERMISSION_CONSTANT);
                return false;
            }
        }
        return true;
    }

    private void openCamera() {
        // Asks a camera app to write the photo to picture.jpg in the external storage root. The
        // target URI is kept in picUri because the result intent does not carry it back.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/picture.jpg";
        File imageFile = new File(imageFilePath);
        try {
            // The authority is the package name written twice, joined by dots, plus ".provider":
            // for package a.b it is a.b.a.b.provider. getUriForFile throws if no provider with
            // that authority covers the file.
            picUri = FileProvider.getUriForFile(this,
                    getPackageName() + "." +
                            getPackageName() + ".provider", imageFile);
        } catch (Exception e) {
            // When the provider lookup fails, a plain file URI for the same path is passed
            // instead.
            picUri = Uri.fromFile(imageFile);
            e.printStackTrace();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        // Lets the camera app use the content URI while it holds the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 1 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    // *************************GALLERY****************************** /
    public void btngallery() {

        // Opens a picker over external images; request code 0 selects the gallery branch in
        // onActivityResult.
        Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pictureActionIntent, 0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (requestCode == 0 && resultCode == RESULT_OK && null != data) {
                // Get the Image from data
                Uri selectedImage = data.getData();
                // CroppingActivity is started before the cursor query, so a failure in the query
                // still leaves the cropping screen opening.
                startActivity(new Intent(MainActivity.this, CroppingActivity.class).putExtra("geturi", selectedImage.toString()));
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                // The cursor is closed without being read.
                cursor.close();
                Clicked = "";
                // An ad shown here closes with Clicked empty, so onAdClosed only reloads.
                if (mInterstitialAd.isLoaded()
                        && mInterstitialAd != null) {
                    mInterstitialAd.show();
                }
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                // Camera result. A cancelled capture opens nothing.
                if (picUri != null) {
                    // Passes the URI chosen in openCamera, which is either a content URI or a file
                    // URI, as a string.
                    Intent intent = new Intent(MainActivity.this, CroppingActivity.class).putExtra("geturi", String.valueOf(picUri));
                    startActivity(intent);
                    Clicked = "";
                    if (mInterstitialAd.isLoaded()
                            && mInterstitialAd != null) {
                        mInterstitialAd.show();
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == EXTERNAL_STORAGE_PERMISSION_CONSTANT) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isCamera) {
                    isCamera = false;
                    openCamera();
                }
            }
        } else if (requestCode == CAMERA_PERMISSION_CONSTANT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A camera grant leads to a storage check, which raises a second prompt if both
                // storage permissions are missing.
                checkAndRequestPermissions(type_storage);
            }
        }
    }


    /**
     * Shows the dialog with a spinning loader first, then fills its grid from a network call.
     * recyclerView is kept in a field so the asynchronous callback can reach it after the method
     * returns.
     */
    private void showDialog() {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.grid_dialog, null);
        final ImageView progressImage = (ImageView) alertLayout.findViewById(R.id.progressImg1);
        progressImage.bringToFront();
        progressImage.invalidate();
        // Glide loads the animated loader from a raw resource into the image that the response
        // handler later hides.
        Glide.with(this).load(R.raw.rolling).into(progressImage);
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.FullHeightDialog);
        alert.setView(alertLayout);
        alert.show();

        recyclerView = (RecyclerView) alertLayout.findViewById(R.id.recyclerViewApps);

        // Retrofit sends the call in the background, and on Android its callbacks run on the main
        // thread, so they can touch views directly.
        RequestInterface apiService = ServiceGenerator.createService(RequestInterface.class, "basic", "1234");
        Call<MoreAppPojo> movieCall = apiService.getApps(MyConstant.moreApps, "YOUR_API_KEY");
        movieCall.enqueue(new Callback<MoreAppPojo>() {
            @Override
            public void onResponse(Call<MoreAppPojo> call, Response<MoreAppPojo> response) {
                // The loader is hidden for any HTTP response, successful or not.
                progressImage.setVisibility(View.GONE);
                // body() is null for non-2xx responses: the grid then stays empty.
                MoreAppPojo moreAppPojo = response.body();
                if (moreAppPojo == null) {
                    return;
                }
                // Status "1" fills a three-column grid; "0" or any other status leaves the grid
                // empty with the loader already hidden.
                if (moreAppPojo.getStatus().equals("1")) {
                    // Copies the returned array into a new list held in the static data field,
                    // which the adapter then displays.
                    data = new ArrayList<More_app_list>(Arrays.asList(moreAppPojo.getApp_list().getMore_app_list()));
                    appsAdapter = new AppsAdapter(data, MainActivity.this);
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(MainActivity.this, 3);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(appsAdapter);
                } else if (moreAppPojo.getStatus().equals("0")) {

                }
            }

            @Override
            public void onFailure(Call<MoreAppPojo> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the interstitial, starts its first load and sets the listener that runs the deferred
     * button action after an ad closes.
     */
    public void prepareAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MyConstant.AD_INTERSTIAL);
        // Requests from the listed device ids are marked as test-device requests.
        adRequest = new AdRequest.Builder()
                .addTestDevice("F6CEABCC8718D4B5288581AA18513B86")
                .addTestDevice("43BEABC456B5E57025C3C741E41C51EE")
                .addTestDevice("D4E9C8094CB7F4A938E044D1DD0C1117")
                .addTestDevice("1D415CA15E78FFDC51E1BB5D2C57CADD")
                .addTestDevice("FBE1170012FF99763B1135357BA32785")
                .addTestDevice("57E8CFC78AC3F3385D2BE824387EC7EA")
                .addTestDevice("62B3C820F843CD7A3864F763C70E3082")
                .addTestDevice("62BD71BC3191EC5C626C63D188D54964")
                .addTestDevice("74957B1673B503F6C43642BC3DF2F067")
                .addTestDevice("6A26A1E70FE5087102165F16A065E4C3")
                .addTestDevice("24B9FD6F44EE2A9CA78D5A008F745FB7")
                .addTestDevice("0B0EDB1E251CAC3B275ADC1D3BD960C9")
                .addTestDevice("0B0EDB1E251CAC3B275ADC1D3BD960C9")
                .build();
        Log.i("<<<<<<<","intAd "+adRequest);
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads at once so a later eligible click can show an ad.
                mInterstitialAd.loadAd(adRequest);
                // Runs the action for the button recorded in Clicked; the empty string set in
                // onActivityResult matches no branch.
                if (Clicked.equals("btnrateus")) {
                    MyConstant.redirectToPlayStore(MainActivity.this, MainActivity.this.getPackageName());
                } else if (Clicked.equals("btnsavedphoto")) {
                    startActivity(new Intent(MainActivity.this, SavedActivity.class));
                } else if (Clicked.equals("btnmoreapps")) {
                    showDialog();
                } else if (Clicked.equals("btnshare")) {
                    String subject= "Background Eraser : Remove Background From Image";
                    MyConstant.share_POPUP_text(MainActivity.this, "background.eraser.remove.image", subject);
                }
            }
        });

    }
}
