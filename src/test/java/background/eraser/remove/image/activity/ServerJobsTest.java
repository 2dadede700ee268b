/*
 * Runs the app's server calls against the AppServer replacement from StartApp.server() and checks
 * what the app stores or shows. Before each test, MyConstant.jsonResponse is reset so a wait on it
 * sees only a fresh reply. The tests cover device registration into UserSharePreferences, the
 * more-apps dialog with its logos and store links, and rejected or failing replies. That last test
 * temporarily swaps the server on the same port. The frame search is called directly through the
 * Retrofit service.
 */
package background.eraser.remove.image.activity;

import static background.eraser.remove.image.StartApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.AppServer;
import background.eraser.remove.image.R;
import background.eraser.remove.image.StartApp;
import background.eraser.remove.image.constant.MyConstant;
import background.eraser.remove.image.constant.ServiceGeneratorCoins;
import background.eraser.remove.image.constant.UserSharePreferences;
import background.eraser.remove.image.interfaces.RequestInterface;
import background.eraser.remove.image.model.FramePojo;
import background.eraser.remove.image.model.Frame_list;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs that talk to the app's server, against the replacement from stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    Application app;
    /**
     * Reads and clears the values that registration writes to the app's preferences.
     */
    UserSharePreferences usp = new UserSharePreferences();

    @Before
    public void serve() throws Exception {
        StartApp.server();
        app = RuntimeEnvironment.getApplication();
        // The rejection test waits for this static to become non-null; a value left over from an
        // earlier test would end that wait too early.
        MyConstant.jsonResponse = null;
    }

    @Test
    public void registrationStoresTheServersCoinsAndAdSettings() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-25");
        MyConstant.ANDROID_ID = "device-25";
        // Registers device-25 with 25 coins first. The server keeps a device's first balance and
        // answers later registrations with it.
        MyConstant.userCoinJson("25", app);
        idleUntil(() -> usp.getUserCoins(app) == 25);
        // The local preferences are wiped, so the 25 coins and ad ids asserted below must come
        // back from the server's reply to MainActivity's registration.
        usp.clearData(app);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The start-app id becoming non-empty is taken as the sign that the registration reply has
        // been stored.
        idleUntil(() -> !usp.getStartAppId(app).isEmpty());
        assertEquals(25, usp.getUserCoins(app));
        // These ids, the reward value and the start-app id are the ad settings the server copies
        // into every registration reply.
        assertEquals("ca-app-pub-0000000000000000/1000000001", usp.getNativeId(app));
        assertEquals("ca-app-pub-0000000000000000/1000000002", usp.getBannerId(app));
        assertEquals("ca-app-pub-0000000000000000/1000000003", usp.getInterstitalId(app));
        assertEquals(5, usp.getRewardValueAfterAd(app));
        assertEquals("205000005", usp.getStartAppId(app));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreAppsShowsTheServersAppsAndOpensTheTappedOnesStorePage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnMoreApps).performClick();
        // The dialog's root view is reached through its recycler view so that later lookups search
        // the whole dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewApps).getRootView();
        RecyclerView grid = dialog.findViewById(R.id.recyclerViewApps);
        // The server's app list has four entries; the rows are bound asynchronously after the
        // request returns.
        idleUntil(() -> grid.getChildCount() == 4);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.progressImg1).getVisibility());
        assertEquals("Photo Collage", ((TextView) grid.getChildAt(0).findViewById(R.id.appName)).getText());
        assertEquals("Text on Photo", ((TextView) grid.getChildAt(3).findViewById(R.id.appName)).getText());
        // These are the expected ARGB centre colours of the four logos, in list order.
        int[] logoColours = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835};
        ImageView[] icons = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            icons[i] = grid.getChildAt(i).findViewById(R.id.appIcon);
        }
        // Logos load from full URLs that the server builds from its own base URL, so the test
        // waits until every icon has a drawable before reading pixels.
        idleUntil(() -> Arrays.stream(icons).allMatch(icon -> icon.getDrawable() != null));
        for (int i = 0; i < 4; i++) {
            Bitmap logo = ((BitmapDrawable) icons[i].getDrawable()).getBitmap();
            assertEquals(logoColours[i], logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
            assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.progressImg).getVisibility());
        }

        // Row 1 should open the Play Store details page for that app's package, which is checked
        // through the next started intent.
        grid.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sketch.effects", store.getDataString());
    }

    @Test
    public void aServerWithAnotherKeyOrAnErrorStatusLeavesNothingStoredAndNoList() throws Exception {
        // The running server is replaced on the same port by one holding another key, so the app's
        // keyed calls come back with status "0" and "Invalid API key".
        AppServer server = StartApp.server();
        server.stop();
        AppServer other = new AppServer("another-key", server.port());
        try {
            // Preferences are cleared so that the empty banner id shows the rejected reply stored
            // nothing.
            usp.clearData(app);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(() -> MyConstant.jsonResponse != null);
            assertEquals("0", MyConstant.jsonResponse.getStatus());
            assertEquals("", usp.getBannerId(app));

            activity.findViewById(R.id.btnMoreApps).performClick();
            View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewApps).getRootView();
            // A rejected list should hide the progress image and set no adapter.
            idleUntil(() -> dialog.findViewById(R.id.progressImg1).getVisibility() == View.GONE);
            assertEquals(View.GONE, dialog.findViewById(R.id.progressImg1).getVisibility());
            assertNull(((RecyclerView) dialog.findViewById(R.id.recyclerViewApps)).getAdapter());

            // A server that answers with an error status leaves the list empty too.
            other.stop();
            // This plain server answers every path with 503 and no body, standing in for a server
            // that fails at the HTTP level.
            HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", server.port()), 0);
            failing.createContext("/", exchange -> {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            });
            failing.start();
            try {
                activity.findViewById(R.id.btnMoreApps).performClick();
                View failed = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewApps).getRootView();
                idleUntil(() -> failed.findViewById(R.id.progressImg1).getVisibility() == View.GONE);
                assertEquals(View.GONE, failed.findViewById(R.id.progressImg1).getVisibility());
                assertNull(((RecyclerView) failed.findViewById(R.id.recyclerViewApps)).getAdapter());
            } finally {
                failing.stop(0);
            }
        } finally {
            // Clean-up starts a server with MyConstant.API_KEY on the same port again, so the
            // app's base URL once more reaches a server that accepts its key.
            other.stop();
            new AppServer(MyConstant.API_KEY, server.port());
        }
    }

    @Test
    public void frameSearchReturnsOnlyTheMatchingFrames() throws Exception {
        RequestInterface service = ServiceGeneratorCoins.createService(RequestInterface.class);
        // The server matches group id and app id exactly and the search key as a case-insensitive
        // part of the frame name. Group id, app "7" and "flower" therefore select exactly one
        // frame.
        FramePojo found = service.searchFrames(MyConstant.search_frames, MyConstant.GROUP_ID, "7", "flower").execute().body();
        assertEquals("1", found.getStatus());
        assertEquals(1, found.getFrame_list().length);
        Frame_list frame = found.getFrame_list()[0];
        assertEquals("Flower Border", frame.getFrame_img_name());
        assertEquals("frames/flower_border.png", frame.getFrame_img());

        // "ocean" matches no frame name, so the reply is a failure with status "0" and no
        // frame_list field, which the getter returns as null.
        FramePojo none = service.searchFrames(MyConstant.search_frames, MyConstant.GROUP_ID, "7", "ocean").execute().body();
        assertEquals("0", none.getStatus());
        assertNull(none.getFrame_list());
    }
}
