package org.zenlarix.base.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

/** What the screens' tests share: waiting for the main looper, finding text, posting to the stand-in server. */
public class ScreenTests {

    /**
     * Each test has a new Application: binds the modules kept in statics to it, marks the app as
     * started (as the pack screen's start does) and gives the device the id the request headers use.
     */
    public static void start() {
        // A fixed ANDROID_ID, because Robolectric's device has none and the Device-Id request
        // header is built from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1b7d4e6f80");
        AppContext.appStarted = true;
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        AppInitializer.initModule(AppModule.INTRO);
    }

    /** Lets the main looper and background threads run until a view under root shows text, or fails. */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep, so it gives up after about five seconds.
        for (int wait = 0; wait < 100; wait++) {
            // Idling runs what background threads posted to the main looper; the sleep gives those
            // threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = findText(root, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no view shows " + text);
    }

    public static TextView findText(View view, String text) {
        // Matches on contains, not equals. The search is depth-first and the first match in child
        // order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under this one shows the text; waitForText keeps polling on null.
        return null;
    }

    public static Intent nextStarted() {
        // Idle first so a start posted to the main looper is recorded. Reading the next started
        // activity takes it off the queue, and it is null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Asking for the response code sends the request. Any code but 200 fails the test, naming
        // the url and the code.
        if (c.getResponseCode() != 200) {
            throw new AssertionError("POST " + url + ": " + c.getResponseCode());
        }
    }
}
