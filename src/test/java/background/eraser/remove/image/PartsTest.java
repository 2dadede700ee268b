/*
 * Each test gets a fresh bare AppCompatActivity, puts one adapter or MyConstant helper into it and
 * checks what appears. The three adapters share one path: strip lays the adapter out in a
 * horizontal RecyclerView, waits through idleUntil until the cells show the expected images,
 * checks each by the centre pixel of its drawable, and taps the last cell, whose position the
 * shared listener records in tapped. Native graphics mode makes drawables and bitmaps render real
 * pixels, which every colour check relies on.
 */
package background.eraser.remove.image;

import static background.eraser.remove.image.StartApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import background.eraser.remove.image.adapter.EffectsHorizontalAdapter;
import background.eraser.remove.image.adapter.HorizontalAdapter;
import background.eraser.remove.image.adapter.LoadMoreFramesAdapter;
import background.eraser.remove.image.constant.MyConstant;
import background.eraser.remove.image.custom.RoundImageView;
import background.eraser.remove.image.interfaces.OnItemSelectListener;
import background.eraser.remove.image.model.Data;
import background.eraser.remove.image.model.Data2;
import background.eraser.remove.image.model.FramesList;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The parts that no screen of the app uses yet, each in a plain activity made here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartsTest {
    /**
     * Expected centre pixels of the logo, loading and launcher drawables when rendered at 48 by
     * 48, and the pixel found at a frame cell's corner outside the rounded clip.
     */
    static final int LOGO = 0xFF1E88E5, LOADING = 0xFF9E9E9E, LAUNCHER = 0xFF43A047, CELL = 0xFFE0E0E0;
    AppCompatActivity activity;
    /**
     * Starts at -1 so a missing tap cannot pass; JUnit makes a new instance for each test, so it
     * resets every time.
     */
    int tapped = -1;
    OnItemSelectListener listener = (view, pos) -> tapped = pos;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Renders the drawable into a 48 by 48 bitmap and reads the middle pixel (24, 24); a view with
     * no drawable gives 0, which matches none of the expected colours, so waits keep going.
     */
    private static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A drawable draws only inside its bounds, so they are set to fill the whole bitmap.
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    /**
     * Shows the adapter in a strip, waits until its cells show the expected colours, then taps the
     * last cell.
     */
    private RecyclerView strip(RecyclerView.Adapter<?> adapter, int... colours) throws Exception {
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        activity.setContentView(strip);
        // The images may be set only after further looper work, so this waits on the count and on
        // both end cells; after five seconds it gives up and the asserts below fail.
        idleUntil(() -> strip.getChildCount() == colours.length
                && centre((ImageView) strip.getChildAt(0)) == colours[0]
                && centre((ImageView) strip.getChildAt(colours.length - 1)) == colours[colours.length - 1]);
        for (int i = 0; i < colours.length; i++) {
            assertTrue(strip.getChildAt(i) instanceof RoundImageView);
            assertEquals(colours[i], centre((ImageView) strip.getChildAt(i)));
        }
        // Tapping the last cell proves the adapter reports the cell's own position rather than 0:
        // with three cells, tapped must become 2.
        strip.getChildAt(colours.length - 1).performClick();
        assertEquals(colours.length - 1, tapped);
        return strip;
    }

    @Test
    public void effectsStripShowsEachDataImageAndReportsTheTappedPosition() throws Exception {
        // Arrays.asList is backed by its array, so set below works on the adapter's own list.
        List<Data> effects = Arrays.asList(new Data(R.drawable.logo), new Data(R.mipmap.ic_launcher), new Data(R.drawable.loading));
        EffectsHorizontalAdapter adapter = new EffectsHorizontalAdapter(effects, activity, listener);
        RecyclerView strip = strip(adapter, LOGO, LAUNCHER, LOADING);

        // Bound again, each cell shows its own new image.
        effects.set(0, new Data(R.drawable.loading));
        adapter.notifyDataSetChanged();
        // The rebind may draw later, so this waits; the second cell must still show the launcher
        // icon.
        idleUntil(() -> centre((ImageView) strip.getChildAt(0)) == LOADING);
        assertEquals(LOADING, centre((ImageView) strip.getChildAt(0)));
        assertEquals(LAUNCHER, centre((ImageView) strip.getChildAt(1)));
    }

    @Test
    public void verticalMenuShowsEachImageAndTheLogoForOneThatFails() throws Exception {
        Data2 launcher = new Data2();
        launcher.imageId = R.mipmap.ic_launcher;
        // Its imageId stays at Java's default 0, which names no resource, and its cell is expected
        // to fall back to the logo.
        Data2 missing = new Data2();
        strip(new HorizontalAdapter(Arrays.asList(launcher, missing), activity, listener), LAUNCHER, LOGO);
    }

    @Test
    public void framesStripShowsRoundedFramesAndTheLauncherIconForOneThatFails() throws Exception {
        // An all-red 60 by 60 PNG gives a frame whose centre is exactly Color.RED; the second
        // entry names a file never written, so its cell must fall back to the launcher icon.
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File frame = new File(activity.getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<FramesList> frames = new ArrayList<>(Arrays.asList(new FramesList(frame.getAbsolutePath()),
                new FramesList(new File(activity.getCacheDir(), "missing.png").getAbsolutePath())));
        RecyclerView strip = strip(new LoadMoreFramesAdapter(frames, activity, listener), Color.RED, LAUNCHER);

        RoundImageView cell = (RoundImageView) strip.getChildAt(0);
        // The copy must have the cell's size; its top-left pixel lies outside the rounded corner
        // and shows CELL, while mid-left and centre lie inside the clip and show the frame's red.
        Bitmap drawn = MyConstant.viewToBitmap(cell);
        assertEquals(cell.getWidth(), drawn.getWidth());
        assertEquals(cell.getHeight(), drawn.getHeight());
        assertEquals(CELL, drawn.getPixel(0, 0));
        assertEquals(Color.RED, drawn.getPixel(0, drawn.getHeight() / 2));
        assertEquals(Color.RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void popUpDialogShowsTitleAndMessageAndOkClosesIt() {
        // The dialog must show the given title and message, and btnOk must dismiss it.
        MyConstant.popUpDialog(activity, "Please wait", "Saving your picture");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please wait", ((TextView) dialog.findViewById(R.id.mainTitle)).getText().toString());
        assertEquals("Saving your picture", ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerAdIsAddedToTheLayoutWithTheBannerUnitId() {
        LinearLayout layout = new LinearLayout(activity);
        // The AdView must be added as the layout's first child with the banner_home_header unit
        // id.
        MyConstant.showBannerAd(layout, activity);
        assertEquals(activity.getString(R.string.banner_home_header), ((AdView) layout.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void sharingAContentUriOffersTheChooserWithThatStream() {
        Uri uri = Uri.parse("content://media/external/images/media/12");
        MyConstant.share_POPUP_image_from_database(activity, uri, MyConstant.APP_PACKAGENAME, MyConstant.APP_NAME);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_other).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", share.getType());
    }
}
