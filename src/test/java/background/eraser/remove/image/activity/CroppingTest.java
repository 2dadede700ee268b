/*
 * Each test reaches the cropping screen as the app does: the home screen's gallery button, a faked
 * gallery result carrying a FileProvider URI of a PNG with a known colour per pixel, and the
 * intent home then starts. A drag is fed as touch events at view points mapped from bitmap
 * corners, and Done's output is read back from the first picture the saved-pictures screen lists.
 */
package background.eraser.remove.image.activity;

import static background.eraser.remove.image.StartApp.idleUntil;
import static background.eraser.remove.image.activity.HomeTest.AUTHORITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.widget.ImageView;

import background.eraser.remove.image.R;
import background.eraser.remove.image.StartApp;
import background.eraser.remove.image.constant.MyConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The cropping screen, from a picture with known pixels handed over as the gallery's result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CroppingTest {
    File folder;
    Bitmap source;

    @Before
    public void picture() throws Exception {
        // Must run before crop builds a FileProvider URI in this test's new storage folder.
        HomeTest.forgetProviderRoots();
        // Points the app at the local server before crop starts the home screen.
        StartApp.server();
        folder = new File(Environment.getExternalStorageDirectory(), MyConstant.APP_FOLDER_NAME);
        source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                // Each colour comes from its coordinates, so a crop's offset shows in its pixels:
                // (10, 5) is rgb(60, 40, 90).
                source.setPixel(x, y, Color.rgb(x * 6, y * 8, 90));
            }
        }
    }

    /**
     * Picks the picture from the gallery on the home screen and opens the cropping screen it starts.
     */
    private CroppingActivity crop(Uri picked) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnGallery).performClick();
        // Answers the gallery intent the button started as if this picture was picked; home then
        // starts cropping, whose intent is taken next.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        return Robolectric.buildActivity(CroppingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void touch(ImageView view, int action, float[] point) {
        // Coordinates are in the view's own frame, as toBitmapPoint reads them from getX and getY.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, point[0], point[1], 0));
    }

    private static Bitmap saved(CroppingActivity activity) throws Exception {
        activity.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, next).setup().get();
        // The list may fill after more looper work; its first entry must be the new crop.
        idleUntil(() -> !saved.imagePaths.isEmpty());
        try (FileInputStream in = new FileInputStream(saved.imagePaths.get(0))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void aDragAndDoneSaveTheMarkedRectangleAndDoneAloneTheWholePicture() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        folder.mkdirs();
        // An empty, older-named file in the folder, so SavedActivity must list the fresh crop
        // before it or decoding gives no bitmap.
        new FileOutputStream(new File(folder, "IMG_0.png")).close();
        Uri picked = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), AUTHORITY, file);

        CroppingActivity activity = crop(picked);
        ImageView image = activity.findViewById(R.id.cropImage);
        // Bitmap corners (10, 5) and (30, 20) become view points; the drag runs from bottom-right
        // back to top-left, so markRect must order the ends itself.
        float[] corners = {10, 5, 30, 20};
        image.getImageMatrix().mapPoints(corners);
        touch(image, MotionEvent.ACTION_DOWN, new float[]{corners[2], corners[3]});
        // The move stops 3 view pixels short and the up event reaches the corner, so the last
        // event sets the rectangle.
        touch(image, MotionEvent.ACTION_MOVE, new float[]{corners[0] + 3, corners[1] + 3});
        touch(image, MotionEvent.ACTION_UP, new float[]{corners[0], corners[1]});
        assertEquals(Color.RED, activity.shownBitmap.getPixel(10, 5));
        Bitmap cropped = saved(activity);
        // Width 30 - 10 = 20 and height 20 - 5 = 15, right and bottom exclusive, so crop (0, 0) is
        // source (10, 5) and crop (19, 14) is source (29, 19).
        assertEquals(20, cropped.getWidth());
        assertEquals(15, cropped.getHeight());
        assertEquals(source.getPixel(10, 5), cropped.getPixel(0, 0));
        assertEquals(source.getPixel(29, 19), cropped.getPixel(19, 14));
        assertEquals(20, MyConstant.CROPPED_BITMAP.getWidth());

        // A second screen with no drag saves the whole 40 by 30 picture, listed first again as the
        // newest.
        Bitmap whole = saved(crop(picked));
        assertEquals(40, whole.getWidth());
        assertEquals(source.getPixel(39, 29), whole.getPixel(39, 29));
    }

    @Test
    public void anUnreadablePictureToastsAndSavesNothing() {
        // Neither string leads to a readable picture: the second names picture.jpg under the
        // provider, which this test never writes.
        for (String uri : new String[]{"null", "content://" + AUTHORITY + "/external/picture.jpg"}) {
            CroppingActivity activity = Robolectric.buildActivity(CroppingActivity.class,
                    new Intent().putExtra("geturi", uri)).setup().get();
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
        // saveCrop creates the folder, so its absence shows nothing was saved.
        assertTrue(!folder.exists());
    }
}
