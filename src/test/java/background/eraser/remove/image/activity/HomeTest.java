/*
 * Each test starts the home screen against the local server, waits until registration has stored
 * its reply, forces an ad before every action, then drives buttons and checks what follows:
 * requested permissions, started intents, dialogs and toasts. Robolectric keeps started intents in
 * a queue, so each getNextStartedActivity call takes one and null means nothing more was started.
 * Results of started activities are played back with receiveResult against the intent they answer.
 */
package background.eraser.remove.image.activity;

import static background.eraser.remove.image.StartApp.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import background.eraser.remove.image.R;
import background.eraser.remove.image.StartApp;
import background.eraser.remove.image.constant.MyConstant;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen's jobs, each from MainActivity as the start launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The authority of the app's FileProvider URIs; CroppingTest builds its picked URI with it
     * too.
     */
    static final String AUTHORITY = "background.eraser.remove.image.background.eraser.remove.image.provider";
    MainActivity activity;

    /**
     * Robolectric gives each test a new external storage folder, while FileProvider keeps the roots
     * it found for the whole process: forget them.
     */
    static void forgetProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Before
    public void start() throws Exception {
        forgetProviderRoots();
        StartApp.server();
        // The field is static, so it is cleared first and the wait below sees this start's reply,
        // not one kept from an earlier test.
        MyConstant.jsonResponse = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registration sets ADS_PAGE from the server: wait for it, then put an ad before every action.
        idleUntil(() -> MyConstant.jsonResponse != null);
        MyConstant.ADS_PAGE = 1;
    }

    @Test
    public void startShowsSixWiredHomeButtons() {
        // All six must be shown and have a click listener, and the ad must be loaded once setup
        // and registration are done.
        int[] buttons = {R.id.btnGallery, R.id.btnCamera, R.id.btnSavedPhoto, R.id.btnShare, R.id.btnMoreApps, R.id.btnRateus};
        for (int id : buttons) {
            View button = activity.findViewById(id);
            assertTrue(button.isShown() && button.hasOnClickListeners());
        }
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
    }

    @Test
    public void cameraAsksForItsPermissionAndThenForStorage() {
        activity.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The camera permission goes with request code 10002 and, below, storage with 10001.
        assertEquals(10002, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Without the permission no capture may start; an empty queue also passes.
        assertFalse(next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()));

        // Granting the camera leads straight to a storage request, so capturing needs both.
        activity.onRequestPermissionsResult(10002, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10001, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }

    @Test
    public void cameraCapturesIntoTheProvidersPictureAndCropsIt() {
        // Granted beforehand, the click starts the capture at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btnCamera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture must write to picture.jpg at the top of external storage, handed over as a
        // content URI of the provider.
        File picture = new File(Environment.getExternalStorageDirectory(), "picture.jpg");
        assertEquals(FileProvider.getUriForFile(activity, AUTHORITY, picture), output);
        assertEquals("content", output.getScheme());

        // A cancelled capture starts nothing; OK with no data still opens cropping on the output
        // URI, since the picture is in that file rather than in the result.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertCropping(output.toString(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryPickOpensCroppingAndACancelledPickNothing() {
        // Rate is clicked first so the last check can show its action is not run again when a
        // later ad closes; its intent is cleared here.
        activity.findViewById(R.id.btnRateus).performClick();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick must target the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertCropping(picked.toString(), shadowOf(activity).getNextStartedActivity());
        // The ad shown after the pick closes without running the earlier rate button's action.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * CroppingActivity must be started by class, with the URI as a string in the geturi extra.
     */
    private static void assertCropping(String uri, Intent intent) {
        assertEquals(CroppingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uri, intent.getStringExtra("geturi"));
    }

    @Test
    public void aLoadedAdIsShownAndItsCloseRunsTheClickedButtonsAction() {
        activity.findViewById(R.id.btnRateus).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=background.eraser.remove.image", rate.getDataString());

        activity.findViewById(R.id.btnSavedPhoto).performClick();
        // Saved photos requests storage with 10001 and still starts SavedActivity here.
        assertEquals(10001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(SavedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnMoreApps).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewApps));

        activity.findViewById(R.id.btnShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.share_other).performClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("Background Eraser : Remove Background From Image"));
        // After all these shows the ad is loaded again.
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
    }

    @Test
    public void anAdNotLoadedIsReloadedAndWithoutANetworkLeftAloneWhileTheActionRunsAtOnce() {
        // A fresh InterstitialAd has nothing loaded: the rate action must run at once, and with a
        // network a load starts and finishes here.
        MainActivity.mInterstitialAd = new InterstitialAd(activity);
        activity.findViewById(R.id.btnRateus).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(MainActivity.mInterstitialAd.isLoaded());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the new ad is left unloaded, while the action still runs.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity.mInterstitialAd = new InterstitialAd(activity);
        activity.findViewById(R.id.btnRateus).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MainActivity.mInterstitialAd.isLoaded());
    }

    @Test
    public void sharingTheAppWithAMissingAppToastsThatItIsNotInstalled() {
        // No Instagram app exists in this test's package manager, so its share choice must toast
        // and start nothing.
        activity.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_instagram).performClick();
        assertEquals("Instagram App is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
