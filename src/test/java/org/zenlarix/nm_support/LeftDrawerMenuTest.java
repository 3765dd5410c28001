/*
 * Robolectric tests of the left drawer on NMBase_CreditsActivity and of the help overlay on
 * NMBase_WelcomeActivity. ModuleReset.configure runs before each test so that this test's
 * application has its settings and support modules set up. The click helper finds a drawer row by
 * its label, ignoring case, clicks it, runs the main looper for a second and returns the next
 * started intent. It fails the test if no label matches. The drawer test checks the class names
 * and extras of three rows. The help test shows one HelpElement and checks that the loading layer
 * is visible and holds the help gesture text.
 */
package org.zenlarix.nm_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_CreditsActivity;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.base.activities.NMBase_IntroActivity;
import org.zenlarix.base.activities.NMBase_QuizActivity;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;

/** The screen frame: the left drawer menu of a screen starts the top-level screens with their extras; help overlay. */
@RunWith(RobolectricTestRunner.class)
public class LeftDrawerMenuTest {

    /**
     * Runs one second of main-looper time, so work posted by a click or an open within that time
     * has run before the next check.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the drawer row with this title and returns the activity it started. */
    private static Intent click(NMBase_CreditsActivity screen, String title) {
        ViewGroup rows = (ViewGroup) screen.findViewById(ViewIds.drawer_left_content);
        // Rows without a listitem_lbl view are skipped, so children that have no label do not stop
        // the search.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = (TextView) rows.getChildAt(i).findViewById(ViewIds.listitem_lbl);
            if (label != null && label.getText().toString().equalsIgnoreCase(title)) {
                rows.getChildAt(i).performClick();
                settle();
                // If the clicked row starts nothing, this returns null, and the caller's
                // getComponent call then throws.
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    @Before
    public void configure() {
        ModuleReset.configure();
    }

    @Test
    public void drawerRowsStartTheirScreensWithTheirExtras() {
        NMBase_CreditsActivity screen = Robolectric.buildActivity(NMBase_CreditsActivity.class).setup().get();
        settle();

        // The credits screen opens the drawer on its own section, help.
        Intent manual = click(screen, "Manual");
        assertEquals(NMBase_IntroActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("MANUAL", manual.getStringExtra("nmbase_intromode"));

        // Back is pressed before looking for Quiz and Recipes; the test expects those rows outside
        // the help section the drawer opened on.
        screen.findViewById(ViewIds.drawer_left_backbtn).performClick();
        settle();
        assertEquals(NMBase_QuizActivity.class.getName(), click(screen, "Quiz").getComponent().getClassName());
        Intent recipes = click(screen, "Recipes");
        assertEquals(NMBase_GuideActivity.class.getName(), recipes.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check, since the expected value is 1.
        assertEquals(1, recipes.getIntExtra("show_listtype", 0));
    }

    @Test
    public void helpOverlayExplainsAViewOnTheLoadingLayer() {
        // The Android id is set before the welcome screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1b7d4e6f80");
        NMBase_WelcomeActivity screen = Robolectric.buildActivity(NMBase_WelcomeActivity.class).setup().get();
        ArrayList<HelpElement> help = new ArrayList<HelpElement>();
        // One element: a top arrow aligned right, pointing at the drawer's home button with the
        // text Home. The null and the final 1 are passed as they are.
        help.add(new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.drawer_left_aktuellesbtn, "Home", null, 1));
        HelpOverlay.showHelp(help, screen);
        settle();

        RelativeLayout layer = (RelativeLayout) screen.GetLoadingLayer();
        assertNotNull(layer);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertNotNull(layer.findViewById(ViewIds.help_layout_gesture_txt));
    }
}
