package background.eraser.remove.image.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import background.eraser.remove.image.R;
import background.eraser.remove.image.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        StartApp.server();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsSixWiredHomeButtons() {
        int[] buttons = {R.id.btnGallery, R.id.btnCamera, R.id.btnSavedPhoto, R.id.btnShare, R.id.btnMoreApps, R.id.btnRateus};
        for (int id : buttons) {
            View button = activity.findViewById(id);
            assertTrue(button.isShown() && button.hasOnClickListeners());
        }
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
    }
}
