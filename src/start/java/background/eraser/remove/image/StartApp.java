package background.eraser.remove.image;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;
import background.eraser.remove.image.activity.MainActivity;
import background.eraser.remove.image.constant.MyConstant;
import background.eraser.remove.image.constant.UserSharePreferences;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: starts the app server replacement from stubs/
 * with the app's key, points the app at it, launches MainActivity through its real lifecycle
 * (create, start, resume, visible) and prints what the home screen shows. The README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The field is static, so every test in the run shares one replacement server.
     */
    private static AppServer server;

    /**
     * Starts the replacement once and points both base URLs at it; the service builders read them
     * when their classes load, so this must come before the first service.
     */
    public static AppServer server() throws IOException {
        if (server == null) {
            server = new AppServer(MyConstant.API_KEY, 0);
            // Both base URLs point to the same server.
            MyConstant.COIN_BASE_URL = server.url();
            MyConstant.BASE_URL = server.url();
        }
        return server;
    }

    /**
     * Runs what the main looper holds, with short waits so that server replies can arrive, until
     * done says so or five seconds have passed.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The main looper is idled once before the first check, so work already queued runs even
        // when done is true from the start.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop makes at most 250 waits of 20 ms, about five seconds. It returns without
        // failing, so callers assert what they need afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSharePreferences usp = new UserSharePreferences();
        // The banner id arrives with the registration reply, so a non-empty id means the home
        // screen has finished its start-up exchange.
        idleUntil(() -> !usp.getBannerId(activity).isEmpty());
        System.out.println("Home screen of " + activity.getTitle() + ":");
        print(activity.findViewById(android.R.id.content));
        System.out.println("Registered with the app server at " + server.url() + ": "
                + usp.getUserCoins(activity) + " coins, banner ad " + usp.getBannerId(activity));
    }

    private static void print(View view) {
        // Hidden TextViews are skipped. Buttons are TextViews, so their labels print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
