/*
 * Gathers static state and helpers that many screens share. These cover a device registration call
 * that fetches coin and ad settings from a server and stores them, one shared progress dialog,
 * banner ad loading, capturing a view as a bitmap, a message popup, and share sheets. Sharing
 * starts from one of three popup methods that inflate the same layout; each icon calls a helper
 * that either targets one app package or falls back to the system. The text-only, content-Uri and
 * File helpers differ mainly in what they attach, and the File ones first turn the file into a
 * content Uri through FileProvider. Mutable static fields such as ADS_PAGE, jsonResponse and
 * dialog are shared by every caller, so the last writer wins.
 */
package background.eraser.remove.image.constant;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import background.eraser.remove.image.R;
import background.eraser.remove.image.interfaces.RequestInterface;
import background.eraser.remove.image.model.CoinPojo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members, so every helper is called on the class itself and all of them share
 * the same static fields.
 */
public class MyConstant {
    public static final String FONT_FILE = "fonts/lobster-two_regular.ttf";
    public static final String APP_FOLDER_NAME = "Background Eraser";
    /**
     * Appended directly after ANDROID_LINK in every share message, with no space or separator
     * between the two.
     */
    public static String IOS_LINK = "";

    public static String AD_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String AD_INTERSTIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Sent as a device identifier in the registration request and written to the debug log;
     * nothing in this class assigns it.
     */
    public static String ANDROID_ID = "";
    /**
     * Starts at 1 and changes only when a registration response with status "1" arrives, taking
     * the digits of the server's ad-page setting.
     */
    public static int ADS_PAGE = 1;

    public static String ANDROID_LINK = "http://link.example/app";
    /**
     * Process-wide slot for a bitmap; this class never writes or reads it, so its lifetime is
     * whatever its callers give it.
     */
    public static Bitmap CROPPED_BITMAP;
    /**
     * Preference helper through which the device token is read and the server's coin and ad
     * settings are saved.
     */
    static UserSharePreferences usp = new UserSharePreferences();
    /**
     * The single progress dialog tracked across calls: showProgressDialog replaces it and
     * pdDismiss closes it. The share popups declare their own local dialog and never touch this
     * field.
     */
    static Dialog dialog;

    /**
     * Passed together with API_PASSWORD as credentials to ServiceGenerator.createService when the
     * registration request interface is built.
     */
    public static final String API_USERNAME = "basic";
    public static final String API_PASSWORD = "YOUR_API_PASSWORD";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String GROUP_ID = "128";
    /**
     * Sent as the device type in the registration request and included in its debug log line.
     */
    public static final String DEVICE_TYPE = "android";
    public static final String APP_NAME = "Background Eraser : Remove Background From Image";
    /**
     * Also serves as the prefix of the FileProvider authority used by every File-based share
     * helper.
     */
    public static final String APP_PACKAGENAME = "background.eraser.remove.image";
    /**
     * Last registration response body. It is assigned before the status check, so it can be null
     * after an unsuccessful reply.
     */
    public static CoinPojo jsonResponse;
    public static String BASE_URL = "https://api.example/project/blureffect/api/api/";
    public static String COIN_BASE_URL = "https://coins.example/project/api/api/";
    /**
     * Endpoint paths relative to a base URL; deviceregistration is passed as the first argument of
     * the registration request.
     */
    public static String search_frames = "search_frame/postdata/format/json";
    public static String deviceregistration = "device_registration_blend/postdata/format/json";
    public static String moreApps = "app_list/postdata/format/json";


    /**
     * Counter behind random(), starting at 0 by Java default.
     */
    public static int n;

    /**
     * Returns a running count rather than a random value: the first call gives 1, the next 2, and
     * so on. Past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
     */
    public static int random() {
        n++;
        return n;
    }

    /**
     * Opens the store details page for packageName through an https view intent. A null package
     * name does nothing. If no activity accepts the direct intent, the same intent is retried
     * through a chooser.
     */
    public static void redirectToPlayStore(Context context, String packageName) {
        if (packageName != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                // The second attempt wraps an identical view intent in a chooser that has no
                // title.
                context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), null));
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when there is no default network, and that case yields
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends a device registration with the given coin count and applies the server's reply
     * asynchronously. coins must be a decimal integer string: Integer.parseInt runs before the
     * call is queued, so "abc" throws NumberFormatException to the caller and nothing is sent. The
     * stored device token, ANDROID_ID and the trimmed default timezone ID travel with the request.
     */
    public static void userCoinJson(String coins,final Context context) {
        RequestInterface userCoinRequestInterface = ServiceGenerator.createService(RequestInterface.class, MyConstant.API_USERNAME, MyConstant.API_PASSWORD);
        // Building the Retrofit call does not touch the network; the request is sent only once
        // enqueue runs below.
        Call<CoinPojo> call = userCoinRequestInterface
                .deviceregistration(MyConstant.deviceregistration, MyConstant.API_KEY, MyConstant.APP_NAME, MyConstant.DEVICE_TYPE, usp.getDeviceToken(context), Integer.parseInt(coins), MyConstant.ANDROID_ID, TimeZone.getDefault().getID().trim());
        // Logs the app name, device type, parsed coin count and ANDROID_ID run together under the
        // tag "parameters".
        Log.d("parameters", MyConstant.APP_NAME + MyConstant.DEVICE_TYPE + Integer.parseInt(coins) + "\n" + MyConstant.ANDROID_ID);
        // enqueue performs the request off the calling thread and delivers onResponse or onFailure
        // later. This method returns before any setting is stored, so callers must read ADS_PAGE
        // or the preferences after the callback has run.
        call.enqueue(new Callback<CoinPojo>() {
            @Override
            public void onResponse(Call<CoinPojo> call, Response<CoinPojo> response) {
                // body() is null for an unsuccessful HTTP status. The status check below then
                // throws NullPointerException, the catch absorbs it, and nothing is stored.
                MyConstant.jsonResponse = response.body();
                try {
                    // Only status "1" applies settings; "0" and any other value leave every stored
                    // setting as it was.
                    if (MyConstant.jsonResponse.getStatus().equals("1")) {
                        String android_ads_show_image_page = MyConstant.jsonResponse.getAndroid_ads_show_image_page();
                        String android_native_ads_id = MyConstant.jsonResponse.getAndroid_nativead_id();
                        String android_banner_ads_id = MyConstant.jsonResponse.getAndroid_bannerad_id();
                        String android_interstitial_ads_id = MyConstant.jsonResponse.getAndroid_intrestialad_id();
                        String coin = MyConstant.jsonResponse.getCoin();

                        // Removes every run of non-digits before parsing, so "page 3" becomes "3"
                        // and sets ADS_PAGE to 3, while "2 or 4" becomes "24". A value with no
                        // digits leaves nothing for parseInt, which throws, and every preference
                        // write after this line is skipped.
                        ADS_PAGE = Integer.parseInt(android_ads_show_image_page.replaceAll("[^0-9]+", ""));
                        // Each write runs only if the lines above it succeeded. A non-numeric coin
                        // value throws here, keeping the new ADS_PAGE but skipping all later
                        // writes.
                        usp.setUserCoins(context, Integer.parseInt(coin));
                        usp.setNativeId(context, android_native_ads_id);
                        usp.setBannerId(context, android_banner_ads_id);
                        usp.setInterstitalId(context, android_interstitial_ads_id);
                        // The reward value is parsed without the digit stripping used for the
                        // ad-page value, so any non-digit character here skips the last write.
                        usp.setRewardValueAfterAd(context, Integer.parseInt(MyConstant.jsonResponse.getAndroid_lnative_no_object_image_page()));
                        usp.setStartAppId(context,MyConstant.jsonResponse.getStartup_ads_id());
                    } else if (MyConstant.jsonResponse.getStatus().equals("0")) {

                    }


                } catch (Exception e) {
                    // Every parse or null failure ends here. Settings written before the failing
                    // line stay saved and the rest keep their previous values.
                    e.printStackTrace();
                }
            }

            // Network and conversion failures are ignored, so a failed registration leaves
            // ADS_PAGE, jsonResponse and the saved preferences unchanged.
            @Override
            public void onFailure(Call<CoinPojo> call, Throwable t) {

            }
        });
    }

    /**
     * Creates a new banner AdView and appends it to adContainer, which must be a LinearLayout or
     * the cast throws ClassCastException. Each call adds another AdView, so calling twice on one
     * container shows two banners.
     */
    public static void showBannerAd(View adContainer, Context context) {
        // Create a banner ad. The ad size and ad unit ID must be set before calling
        // loadAd.
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit ID comes from the string resource banner_home_header, not from AD_BANNER or
        // the banner ID saved from the server.
        mAdView.setAdUnitId(context.getResources().getString(R.string.banner_home_header));

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        LinearLayout layout = (LinearLayout) adContainer;
        layout.addView(mAdView);

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F6CEABCC8718D4B5288581AA18513B86")
                .addTestDevice("43BEABC456B5E57025C3C741E41C51EE")
                .addTestDevice("D4E9C8094CB7F4A938E044D1DD0C1117")
                .addTestDevice("1D415CA15E78FFDC51E1BB5D2C57CADD")
                .addTestDevice("FBE1170012FF99763B1135357BA32785")
                .addTestDevice("62B3C820F843CD7A3864F763C70E3082")
                .addTestDevice("62BD71BC3191EC5C626C63D188D54964")
                .addTestDevice("57E8CFC78AC3F3385D2BE824387EC7EA")
                .addTestDevice("74957B1673B503F6C43642BC3DF2F067")
                .addTestDevice("6A26A1E70FE5087102165F16A065E4C3")
                .addTestDevice("24B9FD6F44EE2A9CA78D5A008F745FB7")
                .addTestDevice("0B0EDB1E251CAC3B275ADC1D3BD960C9")
                .addTestDevice("0B0EDB1E251CAC3B275ADC1D3BD960C9")
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows a non-cancelable, transparent progress dialog built from the progress_dialog layout
     * and keeps it in the static field so pdDismiss can close it later.
     */
    public static void showProgressDialog(Context context) {
        // Closes any dialog still showing from an earlier call before the static reference is
        // overwritten. Without this, the earlier dialog would stay on screen with nothing left
        // referring to it.
        pdDismiss();
        dialog = new Dialog(context);
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background shows only the layout's own drawing instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_dialog);
        // Back presses and outside touches are ignored, so only pdDismiss can close this dialog.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Does nothing when no dialog was ever created or the current one is already hidden.
     */
    public static void pdDismiss() {
        try {
            // The field keeps its reference after dismissal, so the isShowing check is what keeps
            // the same dialog from being dismissed twice.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // dismiss can throw when the dialog's window is no longer attached, for instance after
            // its Activity has finished. The exception is logged and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Draws the view's current content into a new bitmap of the same pixel size. The view must
     * already be laid out: a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view) {
        // ARGB_8888 keeps the alpha channel, so transparent parts of the view stay transparent. It
        // uses 4 bytes per pixel, so a 1080 by 1920 view takes 1080 × 1920 × 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's own background and children onto the canvas, which writes them into the
        // bitmap.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shows an alert built from popup_dialog with the given title and message and one OK button.
     * Whatever the title, pressing OK dismisses the alert.
     */
    public static void popUpDialog(final Context context, final String title, String message) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.popup_dialog, null);
        // create() builds the dialog with the style resource but does not show it, so the window
        // and views can be configured first.
        final AlertDialog alertDialog = new AlertDialog.Builder(
                context, R.style.FullHeightDialog
        ).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.mainTitle);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.messageText);
        LinearLayout btnOk = (LinearLayout) dialogView.findViewById(R.id.btnOk);
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equals("You don't have sufficient coin")) {
                    alertDialog.dismiss();
                } else if (title.equals("Please wait")) {
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the given content Uri and the promotional text through a system chooser titled "Share
     * Image". The Uri is attached as passed; the File overload is the one that builds a content
     * Uri and grants read access.
     */
    public static void shareWithOther(Context context, Uri shareImageUrl, String packageName, String applicationName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        // EXTRA_STREAM carries the image Uri, and EXTRA_TEXT carries the message with ANDROID_LINK
        // and IOS_LINK joined inside it.
        share.putExtra(Intent.EXTRA_STREAM, shareImageUrl);
        share.putExtra(Intent.EXTRA_TEXT, " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.");

        // Closes the shared progress dialog, if one is showing, before the chooser opens.
        pdDismiss();
        context.startActivity(Intent.createChooser(share, "Share Image"));
    }


    /**
     * Shares a content Uri and the promotional text directly to one app package. context must be
     * an Activity, because it is cast for ShareCompat.IntentBuilder.from and any other Context
     * throws ClassCastException.
     */
    private static void shareWithFacebook_image_from_database(Context context, Uri shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(shareImageUrl)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.facebook.katana");

        // The targeted helpers that check first share this pattern. They query matching
        // activities, pin the first one whose package starts with the target, and show a toast
        // when none matches.
        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        // Flag 0 queries with no extra match flags. An empty list means the package is not
        // installed or has no activity accepting this send, and both cases lead to the toast.
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        // The first match wins, and break stops the loop so the explicit component is set only
        // once.
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.facebook.katana")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        // The intent is started only after an activity was found for it, so a missing app produces
        // a toast instead of an exception from startActivity.
        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Facebook App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same query-and-pin flow as the helper above, aimed at a different package and with its own
     * not-installed toast.
     */
    private static void shareWithInsta_image_from_database(Context context, Uri shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(shareImageUrl)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.instagram.android");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.instagram.android")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Instagram App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same query-and-pin flow for another package; the message text is identical to the other
     * content-Uri helpers.
     */
    private static void shareWithWhatsapp_image_from_database(Context context, Uri shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(shareImageUrl)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.whatsapp");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.whatsapp")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "WhatsApp App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same query-and-pin flow. Because of startsWith, any installed package whose name begins with
     * this prefix would match as well.
     */
    private static void shareWithMail_image_from_database(Context context, Uri shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(shareImageUrl)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.google.android.gm");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {
            Toast.makeText(context, "Gmail App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the share popup for an existing content Uri. All three popups inflate the same
     * share_popup_dialog layout; here each icon calls the matching content-Uri helper, and the
     * "other" icon calls the system chooser. No listener dismisses the popup, so it stays open
     * after a target is picked.
     */
    public static void share_POPUP_image_from_database(final Context context, final Uri shareImageURL, final String packageName, final String applicationName) {
        Animation bottomUp = AnimationUtils.loadAnimation(context,
                R.anim.slide_up);

        // A local Dialog that hides the static progress dialog field, so pdDismiss never closes
        // this popup.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_popup_dialog);
        ImageView share_instagram = (ImageView) dialog.findViewById(R.id.share_instagram);
        ImageView share_facebook = (ImageView) dialog.findViewById(R.id.share_facebook);

        ImageView share_gmail = (ImageView) dialog.findViewById(R.id.share_gmail);
        ImageView share_whatsapp = (ImageView) dialog.findViewById(R.id.share_whatsapp);
        ImageView share_other = (ImageView) dialog.findViewById(R.id.share_other);
        LinearLayout share_layout = (LinearLayout) dialog.findViewById(R.id.share_layout);
        // The slide_up animation is attached to the inner layout before show, so it plays when
        // that layout is first drawn.
        share_layout.setAnimation(bottomUp);

        // The listeners capture the final parameters, so every click shares the values given when
        // the popup was opened.
        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithInsta_image_from_database(context, shareImageURL, packageName, applicationName);
            }
        });
        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithFacebook_image_from_database(context, shareImageURL, packageName, applicationName);
            }
        });
        share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithWhatsapp_image_from_database(context, shareImageURL, packageName, applicationName);
            }
        });
        share_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithMail_image_from_database(context, shareImageURL, packageName, applicationName);
            }
        });

        share_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithOther(context, shareImageURL, packageName, applicationName);
            }
        });


        // Window enter and exit animations are set on the window attributes before show so they
        // apply when the popup opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();


    }

    /**
     * Text-only share aimed at one package. Unlike the other targeted text helpers, it starts the
     * intent without first querying for a matching activity.
     */
    private static void shareWithFacebook_text(Context context, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent intent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)

                .setSubject(" ")
                .setType("text/plain")
                .getIntent()
                .setPackage("com.facebook.katana");

        context.startActivity(intent);
    }

    /**
     * Text-only form of the query-and-pin flow. With text/plain, the query looks for activities of
     * the target package that accept plain-text sends.
     */
    private static void shareWithInsta_text(Context context, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";
        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .setSubject(" ")
                .setType("text/plain")
                .getIntent()
                .setPackage("com.instagram.android");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.instagram.android")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Instagram App is not installed", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Text-only query-and-pin flow for another package; its toast spells the app name differently
     * from the image helper.
     */
    private static void shareWithWhatsapp_text(Context context, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .setSubject(" ")
                .setType("text/plain")
                .getIntent()
                .setPackage("com.whatsapp");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.whatsapp")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Whatsapp App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Text-only query-and-pin flow for another package, ending in a toast when no matching
     * activity is found.
     */
    private static void shareWithMail_text(Context context, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";
        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .setSubject(" ")
                .setType("text/plain")
                .getIntent()
                .setPackage("com.google.android.gm");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Gmail App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same popup layout and animations as the image popups, but every icon shares only the
     * promotional text, and the "other" icon starts the untargeted text share.
     */
    public static void share_POPUP_text(final Context context, final String packageName, final String applicationName) {
        Animation bottomUp = AnimationUtils.loadAnimation(context,
                R.anim.slide_up);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_popup_dialog);
        ImageView share_instagram = (ImageView) dialog.findViewById(R.id.share_instagram);
        ImageView share_facebook = (ImageView) dialog.findViewById(R.id.share_facebook);
        ImageView share_gmail = (ImageView) dialog.findViewById(R.id.share_gmail);
        ImageView share_whatsapp = (ImageView) dialog.findViewById(R.id.share_whatsapp);
        ImageView share_other = (ImageView) dialog.findViewById(R.id.share_other);
        LinearLayout share_layout = (LinearLayout) dialog.findViewById(R.id.share_layout);
        share_layout.setAnimation(bottomUp);

        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithInsta_text(context, packageName, applicationName);
            }
        });
        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithFacebook_text(context, packageName, applicationName);
            }
        });
        share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithWhatsapp_text(context, packageName, applicationName);
            }
        });
        share_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithMail_text(context, packageName, applicationName);
            }
        });

        share_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the text share that names no package, leaving the choice of receiving app
                // to the system.
                shareWithOther_text(context, packageName, applicationName);
            }
        });


        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

    }

    /**
     * Builds a plain-text send with no target package and starts it directly. getIntent returns
     * the bare send intent, not a chooser, so the system's usual resolution picks the receiving
     * app. context must be an Activity because of the cast.
     */
    public static void shareWithOther_text(Context context, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.";

        Intent intent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)

                .setSubject(" ")
                .setType("text/plain")
                .getIntent();
        context.startActivity(intent);

    }


    /**
     * Shares a File to one package. The file is first turned into a content Uri, and the message
     * text here differs from the content-Uri and text helpers.
     */
    private static void shareWithFacebook(Context context, File shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". You can use 50+ new themes. It's free. Download today & share with your friends.";
        // The authority is APP_PACKAGENAME plus the suffix, giving
        // "background.eraser.remove.image.background.eraser.remove.image.provider". It has to
        // match a FileProvider authority declared in the manifest, and the file has to lie under
        // that provider's configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, MyConstant.APP_PACKAGENAME + ".background.eraser.remove.image.provider", shareImageUrl);
        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(uri)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.facebook.katana");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.facebook.katana")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Facebook App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same File-to-content-Uri conversion and query-and-pin flow, aimed at another package.
     */
    private static void shareWithInsta(Context context, File shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". You can use 50+ new themes. It's free. Download today & share with your friends.";
        Uri uri = FileProvider.getUriForFile(context, MyConstant.APP_PACKAGENAME + ".background.eraser.remove.image.provider", shareImageUrl);
        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(uri)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.instagram.android");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.instagram.android")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Instagram App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same File-to-content-Uri conversion and query-and-pin flow, aimed at another package.
     */
    private static void shareWithWhatsapp(Context context, File shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". You can use 50+ new themes. It's free. Download today & share with your friends.";
        Uri uri = FileProvider.getUriForFile(context, MyConstant.APP_PACKAGENAME + ".background.eraser.remove.image.provider", shareImageUrl);
        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(uri)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.whatsapp");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.whatsapp")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "WhatsApp App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same File-to-content-Uri conversion and query-and-pin flow, aimed at another package.
     */
    private static void shareWithMail(Context context, File shareImageUrl, String packageName, String applicationName) {
        String mText = " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". You can use 50+ new themes. It's free. Download today & share with your friends.";
        Uri uri = FileProvider.getUriForFile(context, MyConstant.APP_PACKAGENAME + ".background.eraser.remove.image.provider", shareImageUrl);
        Intent mIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setText(mText)
                .addStream(uri)
                .setSubject(" ")
                .setType("image/*")
                .getIntent()
                .setPackage("com.google.android.gm");

        boolean resolved = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(mIntent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                mIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            context.startActivity(mIntent);
        } else {

            Toast.makeText(context, "Gmail App is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * File-based share popup, built like the content-Uri popup. Every icon passes the File on, and
     * the "other" icon calls the File overload of shareWithOther because shareImageURL is declared
     * as File.
     */
    public static void share_POPUP_with_image(final Context context, final File shareImageURL, final String packageName, final String applicationName) {
        Animation bottomUp = AnimationUtils.loadAnimation(context,
                R.anim.slide_up);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_popup_dialog);
        ImageView share_instagram = (ImageView) dialog.findViewById(R.id.share_instagram);
        ImageView share_facebook = (ImageView) dialog.findViewById(R.id.share_facebook);

        ImageView share_gmail = (ImageView) dialog.findViewById(R.id.share_gmail);
        ImageView share_whatsapp = (ImageView) dialog.findViewById(R.id.share_whatsapp);
        ImageView share_other = (ImageView) dialog.findViewById(R.id.share_other);
        LinearLayout share_layout = (LinearLayout) dialog.findViewById(R.id.share_layout);
        share_layout.setAnimation(bottomUp);

        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithInsta(context, shareImageURL, packageName, applicationName);
            }
        });
        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithFacebook(context, shareImageURL, packageName, applicationName);
            }
        });
        share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithWhatsapp(context, shareImageURL, packageName, applicationName);
            }
        });
        share_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithMail(context, shareImageURL, packageName, applicationName);
            }
        });

        share_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithOther(context, shareImageURL, packageName, applicationName);
            }
        });


        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();


    }

    /**
     * Turns the File into a content Uri through the same provider authority and sends it through
     * the "Share Image" chooser along with the promotional text.
     */
    public static void shareWithOther(Context context, File shareImageUrl, String packageName, String applicationName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        Uri uri = FileProvider.getUriForFile(context, MyConstant.APP_PACKAGENAME + ".background.eraser.remove.image.provider", shareImageUrl);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, " Check out new app " + applicationName + " to make beautiful photos.Available on play store & download from here: " + ANDROID_LINK + IOS_LINK + ". Create beautiful colour drawing with that. It's free. Try now & Share with your Friends.");
        // Grants the receiving app temporary read access to the content Uri; without it, the
        // target could not open the file the provider serves.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Closes the shared progress dialog, if one is showing, before the chooser opens.
        pdDismiss();
        context.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
