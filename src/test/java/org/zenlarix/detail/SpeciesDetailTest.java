package org.zenlarix.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.detail.activities.NMDetail_DetailActivity;
import org.zenlarix.detail.activities.NMDetail_ViewPagerActivity;
import org.zenlarix.detail.sounds.SoundDialogFragment;
import org.zenlarix.nm_filter.FilterNarrowsListTest;
import org.zenlarix.nm_list.GuideScreens;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

import server.SoundRoutes;
import server.StandInServer;

/** Job 4: the species detail from the list, previous/next, full-screen images, the "buy" page, the landscape pane. */
@RunWith(RobolectricTestRunner.class)
public class SpeciesDetailTest {

    @Test
    public void detailFromTheListStepsThroughItsNeighboursOpensImagesAndShowsBuyPageForLockedSpecies() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        GuideScreens.tap(guide, "Bilberry");
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class, next()).setup().get();
        assertEquals("Bilberry", text(detail, ViewIds.nmdetail_nameloc));
        assertEquals("Vaccinium myrtillus", text(detail, ViewIds.nmdetail_namelat));
        assertEquals(2, ((ViewPager) detail.findViewById(ViewIds.nmdetail_viewpager)).getAdapter().getCount());

        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_right);
        assertEquals("Raspberry", text(detail, ViewIds.nmdetail_nameloc));
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_left);
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_left);
        // before the first comes the last: the elder of the full pack shows the "buy" page
        assertNotNull(detail.findViewById(ViewIds.detail_empty_buy_btn));

        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_right);
        detail.openFullscreen();
        Intent images = next();
        assertEquals(NMDetail_ViewPagerActivity.class.getName(), images.getComponent().getClassName());
        NMDetail_ViewPagerActivity viewer = Robolectric.buildActivity(NMDetail_ViewPagerActivity.class, images).setup().get();
        assertEquals(2, ((ViewPager) viewer.findViewById(ViewIds.nmviewpager_pager)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheSelectedSpeciesBesideTheList() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        GuideScreens.tap(guide, "Wild strawberry");
        assertEquals("Wild strawberry", text(guide, ViewIds.nmdetail_nameloc));
    }

    @Test
    public void onlineSoundSearchListsTheRecordingsTheStandInServerKeeps() throws Exception {
        StandInServer server = StandInServer.start(0);
        SoundRoutes.register(server);
        DetailAppHolder.getInstance().getConfig().setSoundSearchUrl(server.baseUrl() + "xeno-canto/species/");
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                    + "xeno-canto/species/Vaccinium-myrtillus").openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write("contributor=A.+Walker&name=Picking&location=Black+Forest".getBytes("UTF-8"));
            assertEquals(200, post.getResponseCode());

            NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class,
                    FavouritesRecentTest.detailOf(1)).setup().get();
            FilterNarrowsListTest.tap(detail.findViewById(ViewIds.nmdetail_content), "Search sounds online");
            SoundDialogFragment dialog = (SoundDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("nm_sound_dialog");
            android.view.ViewGroup sounds = (android.view.ViewGroup) dialog.getView().findViewById(ViewIds.dialog_sound_content);
            for (int wait = 0; wait < 100 && sounds.getChildCount() == 0; wait++) {
                Thread.sleep(50);
                GuideScreens.idle();
            }
            assertEquals(1, sounds.getChildCount());
            assertEquals("Author: A. Walker", ((TextView) sounds.getChildAt(0).findViewById(ViewIds.sounditem_author)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFirstVisitShowsTheDetailHelpOnceAndLeavesTheMenuClosed() {
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class,
                FavouritesRecentTest.detailOf(1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertFalse(SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(NMDetail_DetailActivity.class));
        assertFalse(detail.GetDrawerLayout().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void tappingARecordedSoundOfTheDetailKeepsTheRowBound() {
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class,
                FavouritesRecentTest.detailOf(1)).setup().get();
        // the page is unbound right after it is built (and on pause): its sound rows must still answer a tap
        FilterNarrowsListTest.tap(detail.findViewById(ViewIds.nmdetail_content), "Picking bilberries");
        assertEquals("Author: A. Walker", text(detail, ViewIds.sounditem_author));
    }

    static Intent next() {
        GuideScreens.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
