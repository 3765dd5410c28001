/*
 * Runs the real start chain: Robolectric builds the manifest's Application, the splash is set up
 * and polled with nextActivity until it starts a screen, and the started intent shows which screen
 * follows. The same test first starts without packs, expecting the download screen, then places a
 * pack file of the expected size and marks the tour seen, expecting home. After each start a late
 * onFailure report must start nothing more. Static flags are reset first because they persist
 * across tests in one JVM.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.wildplantsfree.Wilberries2FreeApp;

/**
 * The app's start from the manifest's Application through the splash to the next screen,
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** Robolectric's device has no ANDROID_ID; the device id of the request headers is built from it. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1b7d4e6f80");
    }

    @Test
    public void splashGoesToDownloadWithoutPacksThenHomeOnceWithPacksAndTourSeen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test runner creates the Application declared in the manifest; this checks its class
        // and that BaseApplication registered it as the instance.
        assertTrue(app instanceof Wilberries2FreeApp);
        assertEquals(app, BaseApplication.getInstance());
        // These statics outlive a single test, so both are cleared to begin as a first launch
        // would.
        AppContext.appStarted = false;
        Base_ActionBar_Activity.ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY = false;

        NMBase_SplashActivity splash = Robolectric.buildActivity(NMBase_SplashActivity.class).setup().get();
        // With nothing on storage the splash leads to the download screen.
        assertEquals(NMDownload_MultiplePacksActivity.class.getName(), nextActivity(app).getComponent().getClassName());
        assertTrue(NMBase_SplashActivity.hasStarted());

        // A late second report (a licence dialog's button, then its dismiss) starts nothing more.
        splash.onFailure("LicenseCheck");
        // After the looper has run, the queue of started activities is still empty, so the second
        // report was ignored.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Packs in place at a search path, tour seen: the next start goes home.
        String path = (String) NMBase_SplashActivity.getSearchPaths().iterator().next();
        File folder = new File(path, String.valueOf(BinaryQuality.Small.GetInt()));
        folder.mkdirs();
        try (RandomAccessFile pack = new RandomAccessFile(new File(folder, "1"), "rw")) {
            // A single file sized exactly to the total the download config expects for Small in
            // free mode, so the folder's size matches a complete set of packs.
            pack.setLength(DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(BinaryQuality.Small, AppMode.FREE));
        }
        // Marks the tour as seen, the second condition this start needs for going home.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setSkipFullscreenIntro();

        splash = Robolectric.buildActivity(NMBase_SplashActivity.class).setup().get();
        Intent home = nextActivity(app);
        // The home intent is kept so that home can be built from it below with the same extras.
        assertEquals(NMBase_WelcomeActivity.class.getName(), home.getComponent().getClassName());
        splash.onFailure("LicenseCheck");
        shadowOf(Looper.getMainLooper()).idle();
        // The guard still holds on the second splash, so the late report again starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Home, reached with the packs in place, opens as itself: no redirect to the start screen.
        Robolectric.buildActivity(NMBase_WelcomeActivity.class, home).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Lets the splash's background set-up and licence check run until it starts the next screen. */
    public static Intent nextActivity(Application app) throws InterruptedException {
        // Polls up to 200 times with 50 ms between tries, about ten seconds in all. Idling the
        // looper alone does not finish work that runs on other threads.
        for (int wait = 0; wait < 200; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        // Reached only when no screen was started within the polling window.
        throw new AssertionError("the splash started no screen");
    }
}
