package org.zenlarix.nm_sightings.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

import server.AccountRoutes;
import server.SightingsRoutes;
import server.StandInServer;

/** The stand-in server for the sightings screens, a signed-in member and waiting for answers. */
public class SightingsScreens {

    /**
     * The server with no sightings, and the sightings module configured for this test's
     * application (module state is static and outlives the previous test's application).
     */
    public static StandInServer start() throws Exception {
        StandInServer server = null;
        // The port is the app's setting; another test run on this machine may still hold it.
        for (int i = 0; server == null; i++) {
            try {
                server = StandInServer.start(StandInServer.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                // The 121st failed bind, after 120 one-second waits (about two minutes), is
                // rethrown to the test.
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        AccountRoutes.register(server);
        SightingsRoutes.register(server);
        // Cleared after the routes are registered, so a test starts without sightings an earlier
        // test posted.
        SightingsRoutes.clear();
        // A device has an id; the app's request headers carry the identity made from it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "sightings-test-device");
        // Set before the modules are initialised, the same order ModuleReset uses for settings and
        // support.
        AppContext.appStarted = true;
        for (AppModule module : new AppModule[] {AppModule.SETTINGS, AppModule.SUPPORT, AppModule.SIGHTINGS, AppModule.GMAPS}) {
            AppInitializer.initModule(module);
        }
        SightingsModule.forceRefresh = true;
        // A fresh start holds no image-advisor requests (another test's application may have left some).
        org.zenlarix.image_advisor.request_task.AdvisorState.submissionList = new org.zenlarix.image_advisor.model.SubmissionList();
        return server;
    }

    /** Registers a member on the server and stores it as the app's signed-in user; its id. */
    public static int signIn(String name) throws Exception {
        JSONObject answer = new JSONObject(send("POST", "api/login/register", null,
                "username=" + name + "&password=secret1&email=" + name + "@example.org"));
        // If registering returns no user, the member signs in with the same fixed password
        // instead; either way the id comes from that answer.
        if (!answer.has("user")) {
            answer = new JSONObject(send("GET", "api/login/validate", name, null));
        }
        int id = answer.getJSONObject("user").getInt("id");
        LoginManager.getInstance().setUser(RuntimeEnvironment.getApplication(),
                new NMUser(name, name + "@example.org", "secret1", id, false, name, null, null, null, null, null, null));
        return id;
    }

    /** A sighting posted by the member, as another device would: its id. */
    public static int post(String member, String text, Integer nmId, Double lat, Double lng) throws Exception {
        return post(member, text, nmId, lat, lng, null);
    }

    /** The same with a photo, sent as the app sends one. */
    public static int post(String member, String text, Integer nmId, Double lat, Double lng, String photo) throws Exception {
        // Must equal the boundary that send puts in Content-Type, which it does only when a member
        // is given.
        String boundary = "*****mgd*****";
        StringBuilder body = new StringBuilder();
        field(body, boundary, "text", text);
        if (nmId != null) {
            field(body, boundary, "nm_id", "" + nmId);
        }
        // Longitude is sent only with latitude; a null lng with a set latitude goes out as the
        // text "null".
        if (lat != null) {
            field(body, boundary, "latitude", "" + lat);
            field(body, boundary, "longitude", "" + lng);
        }
        // The photo is text here and send writes it as UTF-8, so only characters below 128 arrive
        // as single bytes.
        if (photo != null) {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"photo\"\r\n")
                    .append("Content-Type: application/octet-stream\r\n\r\n").append(photo).append("\r\n");
        }
        // The closing delimiter ends with "--"; without it the body is not a complete multipart
        // message.
        body.append("--").append(boundary).append("--\r\n");
        String json = send("POST", "community/v2/sightings", member, body.toString());
        return new JSONObject(json).getJSONObject("sighting").getInt("id");
    }

    public static String send(String method, String path, String member, String body) throws Exception {
        // Always the fixed port that start() binds, never a server started on port 0.
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.DEFAULT_PORT + "/" + path).openConnection();
        con.setRequestMethod(method);
        if (member != null) {
            con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((member + ":secret1").getBytes(StandardCharsets.UTF_8)));
            // Without a member no Content-Type is set, so a body such as signIn's register form
            // goes out with HttpURLConnection's default form encoding.
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****mgd*****");
        }
        if (body != null) {
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Status 400 and above reads the error stream, which can be null; the answer is then the
        // empty string.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static void field(StringBuilder body, String boundary, String name, String value) {
        body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(name)
                .append("\"\r\n\r\n").append(value).append("\r\n");
    }

    /** Lets the main looper and the request threads run until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms looper time plus a 50 ms real sleep, about 10 s; the condition is
        // checked once more before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the message dialog the screen shows, or null. */
    public static String shownMessage(NMSightings_BaseCommunicationMenuItemsActivity screen) {
        return screen.messageDialog == null ? null : screen.messageDialog.getArguments().getString("nmsightings_message_msg");
    }

    public static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
