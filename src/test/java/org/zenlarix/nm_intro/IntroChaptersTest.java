/*
 * Opens the intro activity in different modes and waits for its content. A chapter mode shows the
 * chapter's title and text with the help wrapper hidden. MANUAL lists help topics that open their
 * text when tapped, and an unknown mode falls back to the chapter list. ScreenTests.start must run
 * before an activity is opened. Content is filled after setup, so checks use
 * ScreenTests.waitForText.
 */
package org.zenlarix.nm_intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_IntroActivity;
import org.zenlarix.base.activities.ScreenTests;

/** The intro chapters come from the intro data; Help › Manual lists its help topics. */
@RunWith(RobolectricTestRunner.class)
public class IntroChaptersTest {

    private static NMBase_IntroActivity open(String mode) {
        // The chosen mode travels in the nmbase_intromode extra, and setup runs the activity up to
        // resumed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMBase_IntroActivity.class).putExtra("nmbase_intromode", mode);
        return Robolectric.buildActivity(NMBase_IntroActivity.class, intent).setup().get();
    }

    @Test
    public void chapterShowsItsContentAndTheManualListsItsTopics() throws Exception {
        ScreenTests.start();
        NMBase_IntroActivity intro = open("COLLECTING_CORRECTLY");
        assertEquals("Collecting correctly", intro.getActionBar().getTitle().toString());
        LinearLayout content = (LinearLayout) intro.findViewById(ViewIds.nmbase_intro_content);
        ScreenTests.waitForText(content, "Pick only ripe fruit");
        // The help wrapper is used only in help mode, so a chapter must hide it entirely.
        assertEquals(View.GONE, intro.findViewById(ViewIds.nmbase_intro_help_wrapper).getVisibility());
        // a chapter right under the root has nothing to go back to: back leaves the screen
        intro.onBackPressed();
        assertTrue(intro.isFinishing());

        NMBase_IntroActivity help = open("MANUAL");
        LinearLayout topics = (LinearLayout) help.findViewById(ViewIds.nmbase_intro_content);
        // The chapter text must not leak into the manual's list of topics.
        assertNull(ScreenTests.findText(topics, "Pick only ripe fruit"));
        // the manual lists its help topics, and a tap on one shows its text
        ScreenTests.waitForText(topics, "Filter");
        ((View) ScreenTests.findText(topics, "Menu").getParent()).performClick();
        ScreenTests.waitForText(topics, "Swipe in from the left edge to open the menu.");
    }

    @Test
    public void anUnknownModeShowsTheChapterList() throws Exception {
        ScreenTests.start();
        NMBase_IntroActivity intro = open("NO_SUCH_MODE");
        ScreenTests.waitForText((LinearLayout) intro.findViewById(ViewIds.nmbase_intro_content), "Collecting correctly");
        // The fallback list also sits at the root, so back finishes the screen.
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }
}
