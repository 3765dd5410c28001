/*
 * Opens NMBase_UrlSchemeActivity with links of the wildplantsfree scheme and checks where each one
 * leads: a bare scheme restarts the splash, a sightings link with an id opens that sighting's
 * detail, and an unknown path starts nothing and shows a toast. The splash has to finish starting
 * first, and the intents it starts are drained, so that every later nextStarted check sees only
 * what a link started.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;

/** Links of the app's scheme go to the splash, a sighting's detail, or a toast. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Wraps the link in an ACTION_VIEW intent and runs the activity through setup, so it handles
     * the link before the caller inspects it.
     */
    private static NMBase_UrlSchemeActivity open(String link) {
        return Robolectric.buildActivity(NMBase_UrlSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void linksOpenSplashSightingOrToast() throws Exception {
        ScreenTests.start();
        Robolectric.buildActivity(NMBase_SplashActivity.class).setup();
        // The splash starts in the background, so the test polls for it for at most 200 × 50 ms,
        // which is about 10 seconds, idling the main looper on each pass.
        for (int wait = 0; wait < 200 && !NMBase_SplashActivity.hasStarted(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(NMBase_SplashActivity.hasStarted());
        // Drains what the splash started so that it cannot be mistaken for a link's result.
        while (ScreenTests.nextStarted() != null) { }

        assertTrue(open("wildplantsfree://").isFinishing());
        assertEquals(NMBase_SplashActivity.class.getName(), ScreenTests.nextStarted().getComponent().getClassName());

        open("wildplantsfree://sightings?id=7");
        Intent detail = ScreenTests.nextStarted();
        assertEquals(NMSightings_DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 means a missing extra fails the test instead of matching.
        assertEquals(7, detail.getIntExtra("nmsightings_sighting_id", 0));

        assertTrue(open("wildplantsfree://recipes/3").isFinishing());
        // A null result shows the unsupported link started no screen.
        assertNull(ScreenTests.nextStarted());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("This link is not supported."));
    }
}
