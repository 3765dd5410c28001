/*
 * Checks the more-apps screen's web view: the URL and extra headers of its first load against a
 * local server, and how it answers a certificate error. The first test posts an app entry, builds
 * the activity, reads the last load from the web view's shadow and fetches that URL directly to
 * see the entry in the page. The second hands an untrusted-certificate error to the activity's web
 * view client and taps OK on the dialog that follows.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import org.zenlarix.ViewIds;
import org.zenlarix.base.application.BaseApplication;
import server.NewsRoutes;
import server.StandInServer;

/** More apps loads the server's page for this app, store and language with the request headers. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void loadsTheMoreAppsPageWithTheRequestHeaders() throws Exception {
        ScreenTests.start();
        StandInServer server = StandInServer.start(StandInServer.DEFAULT_PORT);
        NewsRoutes.register(server);
        try {
            // The posted entry gives the page served at the loaded URL content that can be
            // checked.
            ScreenTests.post(server.baseUrl() + "moreapps", "name=Wild+Mushrooms&link=https://apps.example/mushrooms");
            NMBase_MoreActivity more = Robolectric.buildActivity(NMBase_MoreActivity.class).setup().get();
            WebView web = (WebView) more.findViewById(ViewIds.nmbase_moreapps_webview);

            String url = shadowOf(web).getLastLoadedUrl();
            // The path carries the market, the package name, the language and a last segment in
            // that order, as the shadow recorded the load.
            assertEquals(server.baseUrl() + "moreapps/GooglePlay/org.zenlarix.wildplantsfree/en/nosubscribe/", url);
            Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
            assertEquals("2", headers.get("Api-Version"));
            assertEquals("GooglePlay", headers.get("Market"));
            // Device-Id is compared with the value the application itself reports, so the check
            // holds whatever id the device gets.
            assertEquals(BaseApplication.getInstance().getRequestHeaders().get("Device-Id").toString(), headers.get("Device-Id"));
            // The "\A" delimiter makes next() return the whole response body as one token.
            try (Scanner page = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
                assertTrue(page.next().contains("Wild Mushrooms"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void okOnACertificateErrorDoesNotProceed() throws Exception {
        ScreenTests.start();
        NMBase_MoreActivity more = Robolectric.buildActivity(NMBase_MoreActivity.class).setup().get();
        WebView web = (WebView) more.findViewById(ViewIds.nmbase_moreapps_webview);
        // One-element arrays let the anonymous handler set flags that the test reads afterwards,
        // since captured locals must be effectively final.
        final boolean[] proceeded = {false};
        final boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        SslCertificate certificate = new SslCertificate("apps.example", "Unknown CA", "20250101000000Z", "20350101000000Z");
        // The error goes straight to the web view client that the activity installed, which
        // answers with a dialog.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
                new SslError(SslError.SSL_UNTRUSTED, certificate, "https://apps.example/"));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // OK is the positive button; idling runs its click handling. The test passes only if OK
        // cancels the handler and never calls proceed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(proceeded[0]);
        assertTrue(cancelled[0]);
    }
}
