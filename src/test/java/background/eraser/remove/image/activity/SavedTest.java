/*
 * Exercises SavedActivity under Robolectric against real files in the app folder on emulated
 * external storage. Before each test the folder is created afresh, and picture() writes one-byte
 * files into it. open() launches the screen and waits until every listed path has a bound grid row
 * and the latest dialog is closed. The tests then check the listing order and the empty state, and
 * drive the row buttons and their popups. They read started intents and toasts from Robolectric's
 * shadows.
 */
package background.eraser.remove.image.activity;

import static background.eraser.remove.image.StartApp.idleUntil;
import static background.eraser.remove.image.activity.HomeTest.AUTHORITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import background.eraser.remove.image.R;
import background.eraser.remove.image.constant.MyConstant;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The saved-pictures screen: its list, and each row's share and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {
    /**
     * Reassigned before every test, so picture() and the folder deletion in the empty-folder test
     * act on this run's folder.
     */
    File folder;

    @Before
    public void folder() {
        HomeTest.forgetProviderRoots();
        folder = new File(Environment.getExternalStorageDirectory(), MyConstant.APP_FOLDER_NAME);
        // Created here because picture() writes straight into it; the empty-folder test deletes it
        // to cover the case where it is missing.
        folder.mkdirs();
    }

    private File picture(String name) throws Exception {
        File file = new File(folder, name);
        // The content is a single byte, since these tests check only paths, their order and
        // whether files exist.
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }

    /**
     * A null intent gives the default launch; the delete test passes in the intent the screen
     * started for itself, so the same wait covers the restarted screen.
     */
    private static SavedActivity open(Intent intent) throws Exception {
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        // getLatestDialog() would be null if no dialog had been shown, so this wait expects the
        // screen to show a dialog while it lists and then close it.
        idleUntil(() -> activity.imagegrid.getChildCount() == activity.imagePaths.size()
                && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void listsThePicturesNewestNameFirstInTwoColumns() throws Exception {
        // The files are written in the order 1, 3, 2, so the expected order 3, 2, 1 can come only
        // from sorting names in descending order, not from creation order.
        File first = picture("IMG_1.png");
        File third = picture("IMG_3.png");
        File second = picture("IMG_2.png");
        SavedActivity activity = open(null);
        assertEquals(Arrays.asList(third.getAbsolutePath(), second.getAbsolutePath(), first.getAbsolutePath()), activity.imagePaths);
        assertEquals(3, activity.imagegrid.getChildCount());
        assertEquals(2, ((GridLayoutManager) activity.imagegrid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.noData.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyOrMissingFolderShowsNoDataInsteadOfTheGrid() throws Exception {
        // Pass 0 opens the screen on an existing but empty folder. Pass 1 opens it after
        // folder.delete(), which succeeds because the folder is empty, so it covers a missing
        // folder.
        for (int i = 0; i < 2; i++) {
            SavedActivity activity = open(null);
            assertEquals(View.VISIBLE, activity.noData.getVisibility());
            assertEquals(View.GONE, activity.imagegrid.getVisibility());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            folder.delete();
        }
    }

    @Test
    public void sharingAPictureStartsAnInstalledAppOrTheChooserAndToastsAMissingApp() throws Exception {
        File picture = picture("IMG_1.png");
        // This is the URI the share intents must carry, built with the same provider authority.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), AUTHORITY, picture);
        SavedActivity activity = open(null);
        // Only one picture exists, so row 0 is that picture.
        View row = activity.imagegrid.getChildAt(0);

        row.findViewById(R.id.appLinkbtnShare).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // No Instagram package is registered with Robolectric's package manager, so the app is
        // expected to fall back to a toast.
        popup.findViewById(R.id.share_instagram).performClick();
        assertEquals("Instagram App is not installed", ShadowToast.getTextOfLatestToast());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        popup.findViewById(R.id.share_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(whatsapp, sent.getComponent());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // The row's second share control opens the same popup; its "other" option wraps the SEND
        // intent in a chooser, which is unwrapped below to check the stream and text.
        row.findViewById(R.id.appLinkShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_other).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Check out new app Background Eraser"));
    }

    @Test
    public void deleteAsksFirstThenDeletesAndRestartsTheScreenWithoutIt() throws Exception {
        File older = picture("IMG_1.png");
        File newer = picture("IMG_2.png");
        SavedActivity activity = open(null);
        // Rows are ordered by name descending, so row 0 is IMG_2, the file bound to newer.
        View delete = activity.imagegrid.getChildAt(0).findViewById(R.id.dlt_button);

        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Declining closes the confirmation and keeps the file.
        confirm.findViewById(R.id.btnNo).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(newer.exists());

        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertFalse(newer.exists());
        assertEquals("Image Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // Deleting finishes this instance and starts the screen again; that started intent is fed
        // to open() so the new instance can be checked for the one remaining path.
        assertTrue(activity.isFinishing());
        SavedActivity restarted = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.singletonList(older.getAbsolutePath()), restarted.imagePaths);
    }
}
