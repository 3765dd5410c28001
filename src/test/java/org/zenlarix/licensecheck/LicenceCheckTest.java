/*
 * Checks that refused licence checks leave the app in FREE mode. The first test registers
 * LicenseRoutes on a local StandInServer, stores a signed-in user and runs the splash screen and
 * the start chain. It then reads the first recorded request and checks that the licence database
 * holds no modules. The second test runs one GooglePlayLicense check five times through
 * LicenseCheckManager and follows the failure counter and the block flag in LicenseDatabase. The
 * @Before method sets ANDROID_ID for every test.
 */
package org.zenlarix.licensecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.StringResourceIds;
import org.zenlarix.base.activities.NMBase_SplashActivity;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.license.check.googleplay.GooglePlayLicense;
import org.zenlarix.licensedb.LicenseDatabase;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_login.data.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.license.NMModuleType;

import server.LicenseRoutes;
import server.StandInServer;

/**
 * The licence checks of the start are refused (the vendor's licence server, the Google Play
 * licensing stand-in) and the app runs in FREE mode.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {

    /** Robolectric's device has no ANDROID_ID; the device id of the request headers is built from it. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1b7d4e6f80");
    }

    @Test
    public void refusedLicenceListLeavesTheAppFree() throws Exception {
        StandInServer server = StandInServer.start(StandInServer.DEFAULT_PORT);
        LicenseRoutes.register(server);
        // requests is a static list that outlives a single test, so it is cleared here to make
        // get(0) the first request of this run.
        LicenseRoutes.requests.clear();
        try {
            BaseApplication app = BaseApplication.getInstance();
            // A signed-in user: the licence list is asked for with the user's credentials.
            LoginManager.saveUser(app, new NMUser("anna", "anna@example.org", "secret", 7, false,
                    "Anna", "Berg", "DE", 1990, "f", "", ""));

            Robolectric.buildActivity(NMBase_SplashActivity.class).setup();
            // The licence request is sent as the start chain moves on from the splash screen, so
            // the recorded requests are read only after this call.
            org.zenlarix.base.activities.StartChainTest.nextActivity(app);

            String request = LicenseRoutes.requests.get(0);
            // The request line must be the licence-list GET and must carry HTTP Basic credentials.
            // The whole request is the failure message, so a mismatch prints what was actually
            // sent.
            assertTrue(request, request.startsWith("GET /api/licences/nm/list") && request.contains("Basic "));
            assertTrue(ServiceLocator.getInstance().getConfig().getDatabase().getAllModules().isEmpty());
            assertEquals(AppMode.FREE, app.getAppMode());
            assertEquals(app.getString(StringResourceIds.app_name_free), app.getAppName());
        } finally {
            LoginManager.clearUser(BaseApplication.getInstance());
            server.stop();
        }
    }

    @Test
    public void googlePlayRefusalsCountUpToTheBlock() {
        BaseApplication app = BaseApplication.getInstance();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();
        // The database comes from the shared ServiceLocator, so the counter is reset to let the
        // loop index i equal the expected count.
        db.resetLicenseFailureCount();
        for (int i = 1; i <= 5; i++) {
            // A fresh list and manager each round give exactly one check per startNextLicenseCheck
            // call.
            ArrayList checks = new ArrayList();
            checks.add(new GooglePlayLicense(app, "test-key", new byte[] {1, 2, 3}, NMModuleType.MOD_SPECIES_PACK, app.getPackageName()));
            new LicenseCheckManager(screen, checks).startNextLicenseCheck();
            // The check's result is handled on the main looper. Idling it runs that work before
            // the counter is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, (int) db.getLicenseFailureCount());
            // Rounds 1 to 4 must leave the app unblocked and round 5 must block it, so the block
            // starts at five failures.
            assertEquals(i >= 5, db.isLicenseBlocked());
        }
        assertFalse(db.hasValidModule(NMModuleType.MOD_SPECIES_PACK));
        assertEquals(AppMode.FREE, app.getAppMode());
    }
}
