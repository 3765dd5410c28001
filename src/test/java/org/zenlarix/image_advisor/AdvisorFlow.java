package org.zenlarix.image_advisor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.image_advisor.request_task.ArgumentRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

import server.AccountRoutes;
import server.HighscoreRoutes;
import server.ImageAdvisorRoutes;
import server.StandInServer;

/** What the image advisor tests share: the stand-in server, waiting for answers, members and requests. */
final class AdvisorFlow {

    /**
     * Set by start and cleared by stop, so it is null between tests. Every helper below reads it
     * and needs start to have run.
     */
    static StandInServer server;

    static void start() throws Exception {
        // Robolectric's device has no ANDROID_ID; the Device-Id request header is built from it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e1c0a9d3b7f2468");
        // Clears any member left signed in by an earlier test, so no old member's headers go out
        // with this test's first requests.
        LoginManager.getInstance().clearUser(RuntimeEnvironment.getApplication());
        // Every test binds the same fixed port, so stop has to run after each test before the next
        // start can bind it.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        AccountRoutes.register(server);
        HighscoreRoutes.register(server);
        ImageAdvisorRoutes.register(server);
    }

    static void stop() {
        LoginManager.getInstance().clearUser(RuntimeEnvironment.getApplication());
        server.stop();
        server = null;
    }

    /** Registers a member on the server and signs the app in as that member; returns the member id. */
    static int signIn(String username) {
        // The register reply is not read. The validate call below fails the test if registering
        // did not work.
        new HttpRequest(server.baseUrl() + "api/login/register", HttpMethods.POST).addParam("username", username)
                .addParam("password", "secret22").addParam("email", username + "@example.org").addParam("firstname", username).execute();
        String user = new String(new HttpRequest(server.baseUrl() + "api/login/validate", HttpMethods.GET)
                .putHeaderFields(basic(username)).execute());
        // Takes the digits after "user":{"id":. For example, {"user":{"id":7,...}} gives 7. If the
        // reply has no such key, replaceAll returns the whole reply and parseInt throws.
        int id = Integer.parseInt(user.replaceAll("(?s).*\"user\":\\{\"id\":(\\d+).*", "$1"));
        // The password has to be the "secret22" used at registering and in basic, or the app's
        // requests would not match the server's account.
        LoginManager.getInstance().setUser(RuntimeEnvironment.getApplication(),
                new NMUser(username, username + "@example.org", "secret22", id, false, username, "", "DE", 1980, "w", null, null));
        return id;
    }

    /**
     * Basic auth over "username:secret22". For "anna" that is Base64 of "anna:secret22". getBytes
     * uses the platform charset, which is fine for ASCII names.
     */
    static java.util.HashMap basic(String username) {
        java.util.HashMap headers = new java.util.HashMap();
        headers.put("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((username + ":secret22").getBytes()));
        return headers;
    }

    /** Posts a request with one photo as the signed-in member, as the app's transport sends it. */
    static String postSubmission(String text) {
        // Headers come from the signed-in member, so signIn must run first. The three bytes go in
        // as photo0, the first photo slot.
        return new String(new ArgumentRequest(server.baseUrl() + "imageadvisor/submissions", HttpMethods.POST)
                .putHeaderFields(LoginManager.getInstance().getConfig().getDefaultHeaders())
                .addParam("photo0", new byte[] {1, 2, 3}).addParam("text", text).execute());
    }

    static String get(String path) {
        return new String(new HttpRequest(server.baseUrl() + path, HttpMethods.GET).execute());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // setup drives the activity through create, start and resume. The ten rounds that follow
        // (about 0.5 s) let the first requests begin before the caller looks.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        await(() -> false, 10);
        return activity;
    }

    /** The words a laid-out entry shows (the texts, else the hints, of its text views); "" when it has no height on the screen. */
    static String shown(View view) {
        String words = "";
        if (view.getHeight() > 0 && view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            words = text == null ? "" : text.toString();
        }
        for (int i = 0; view.getHeight() > 0 && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words += shown(((ViewGroup) view).getChildAt(i));
        }
        return words;
    }

    /** Lets the main looper and the request threads run until the condition holds (about 10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms each is about 10 s.
        await(condition, 200);
    }

    static void await(BooleanSupplier condition, int rounds) throws InterruptedException {
        // The condition is checked before each round. A timeout is silent, so the caller's own
        // assert reports the failure.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs callbacks that were posted while the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
