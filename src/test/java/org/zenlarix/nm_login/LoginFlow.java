package org.zenlarix.nm_login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.impl.request_data.RequestType;
import org.zenlarix.nm_login.impl.request_data.UserRequestData;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

import server.AccountRoutes;
import server.LicenseRoutes;
import server.StandInServer;

/** What the login tests share: the stand-in server, waiting for answers, a registered member. */
final class LoginFlow {

    /**
     * This is static so that stop() and the tests reach the server of the current run, and it is
     * null between tests, which the loop in start() checks.
     */
    static StandInServer server;

    /** Starts the stand-in server on the app's port, waiting while another run still holds it. */
    static void start() throws Exception {
        // Robolectric's device has no ANDROID_ID; the Device-Id request header is built from it.
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1c0a9d3b7f2468");
        // The modules' settings are static and outlive a test: each test starts signed out.
        LoginManager.getInstance().clearUser(app());
        // Facebook's stored sign-in also outlives a test, so it is cleared here as well.
        org.zenlarix.nm_facebook.FacebookManager.Logout(app());
        // The port may still be held by another run, so binding is retried every 500 ms; after 600
        // retries, about 300 s, the BindException is rethrown.
        for (int i = 0; server == null; i++) {
            try {
                server = StandInServer.start(StandInServer.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        // stop() drops the server instance, so both route sets are registered again on each start.
        AccountRoutes.register(server);
        LicenseRoutes.register(server);
    }

    static void stop() {
        server.stop();
        // Resetting to null makes the next start() enter the bind loop again.
        server = null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the request threads run until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 200 rounds of 50 ms, about 10 s; on timeout it returns without
        // failing, and the caller's assertion reports the problem.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle lets callbacks posted just as the condition turned true run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a member on the server with the app's own request data and transport. */
    static void registerMember(String username, String password, String email) {
        UserRequestData data = new UserRequestData(username, email, password, null, false, "Ann", "Lee", "w", "1980", "DE",
                RequestType.Register, null);
        // The response is ignored, so a failed registration only shows up when a later sign-in
        // times out.
        new HttpRequest(LoginManager.getInstance().getConfig().getRegisterUrl(), HttpMethods.POST).addParams(data.getParams()).execute();
    }

    /** Signs the member in through the sign-in screen, as the user does. */
    static void signIn(String username, String password) throws InterruptedException {
        org.zenlarix.nm_login.activities.NMValidationActivity screen =
                open(org.zenlarix.nm_login.activities.NMValidationActivity.class, new Intent()).get();
        ((TextView) screen.findViewById(ViewIds.nmvalidation_username)).setText(username);
        ((TextView) screen.findViewById(ViewIds.nmvalidation_pw)).setText(password);
        screen.findViewById(ViewIds.nmvalidation_anmeldenbtn).performClick();
        // The check uses the application context, so it holds once the user is stored, whatever
        // screen is showing.
        await(() -> LoginManager.getInstance().isLoggedIn(app()));
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the message dialog the login screens show, or null. */
    static String message(FragmentActivity activity) {
        // The message dialog appears through posted fragment transactions, so several rounds let
        // work that posts further work settle.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        // This is the tag the login screens give their message dialog; it stays null while none is
        // shown or its view is not yet created.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_message_login");
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(ViewIds.dialog_message_text)).getText().toString();
    }
}
