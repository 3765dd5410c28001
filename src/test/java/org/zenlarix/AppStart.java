/*
 * Runs the app end to end under Robolectric. It starts the server through startAll, builds the
 * splash activity, and then follows the chain of activities each screen starts. Every screen it
 * reaches is saved as a 720 by 1280 PNG under target/screens. The server is stopped in a finally
 * block, so the port is freed even when a screen fails to build.
 */
package org.zenlarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * Starts the app as the launcher would (README: the start command): the stand-in server, then the
 * manifest's Application and launcher activity; follows each activity it starts and saves each
 * screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.startAll(StandInServer.DEFAULT_PORT);
        try {
            // The host device's id, which the request headers carry (Robolectric's device has none).
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            File screens = new File("target/screens");
            screens.mkdirs();
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                    "org.zenlarix.base.activities.NMBase_SplashActivity");
            // The loop ends when a screen starts no further activity or after ten screens, so
            // screens that keep starting one another cannot run forever.
            for (int n = 1; intent != null && n <= 10; n++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = null;
                // Up to 100 rounds of idling the main looper, with a 100 ms sleep when nothing was
                // started, give background work about ten seconds to start the next activity. The
                // sleep is skipped once an intent is found, which also ends the loop.
                for (int wait = 0; wait < 100 && intent == null; wait++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    Thread.sleep(intent == null ? 100 : 0);
                }
                // The screen is drawn after this wait, so it shows what the activity displayed
                // when it moved on or the wait ran out. File names such as
                // 1_NMBase_SplashActivity.png keep the order of the screens.
                save(activity.getWindow().getDecorView(), new File(screens, n + "_" + activity.getClass().getSimpleName() + ".png"));
                System.out.println("screen " + n + ": " + activity.getClass().getName());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Measures and lays out the view at a fixed 720 by 1280 pixels before drawing, so the picture
     * does not depend on the window's own size. PNG is lossless, so the quality value 100 has no
     * effect.
     */
    private static void save(View view, File file) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
