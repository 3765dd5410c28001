/*
 * Walks the full-screen tour: after set-up the pager must hold three pages and show the first
 * page's text, and the button is tapped through the pages. The button's label, the pager's
 * position and the stored skip flag are checked before and after the last tap, which must start
 * home and finish the tour.
 */
package org.zenlarix.base.fullscreen_intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.base.activities.ScreenTests;
import org.zenlarix.nm_settings.SettingsHolder;

/** The tour shows its pages from the string store, then goes home and is marked seen. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {

    @Test
    public void tourPagesLeadToHomeAndTheTourIsSeen() throws Exception {
        ScreenTests.start();
        NMBase_FullscreenIntroActivity tour = Robolectric.buildActivity(NMBase_FullscreenIntroActivity.class).setup().get();
        ViewPager pager = (ViewPager) tour.findViewById(ViewIds.nmbase_fullscreenintro_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Waits until the pager shows the first page's title instead of reading it at once.
        ScreenTests.waitForText(pager, "Wild berries and plants");

        Button button = (Button) tour.findViewById(ViewIds.nmbase_fullscreenintro_startapp);
        assertEquals("Continue", button.getText().toString());
        // Two taps of Continue move from page 0 to page 2, the last, where the label turns to
        // Start and the tour is not yet marked seen.
        button.performClick();
        button.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Start", button.getText().toString());
        assertFalse(SettingsHolder.getInstance().getSettings().getSettingsStore().isSkipFullscreenIntro());

        // The third tap, on the last page, starts home, sets the skip flag and finishes the tour.
        button.performClick();
        assertEquals(NMBase_WelcomeActivity.class.getName(), ScreenTests.nextStarted().getComponent().getClassName());
        assertTrue(SettingsHolder.getInstance().getSettings().getSettingsStore().isSkipFullscreenIntro());
        assertTrue(tour.isFinishing());
    }
}
