/*
 * Checks that the detail screen's like action and its record of recently seen species feed the
 * home screen. The modules are bound to this test's Application and the Small pack is installed,
 * then species 3 is toggled off and on and species 1 is opened. FavoritesHomeItem is built from
 * the stored favourites and its tile for species 3 is checked for the pack's thumbnail and for
 * opening the detail again. The pack is removed after the test.
 */
package org.zenlarix.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.home.items.FavoritesHomeItem;
import org.zenlarix.detail.activities.NMDetail_DetailActivity;
import org.zenlarix.nm_list.GuideScreens;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.recent.DetailLogger;

/** A favourite marked and species seen on the detail screen are shown again on home. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesRecentTest {

    @After
    public void tearDown() throws Exception {
        // Removes the pack so that later tests start without one.
        SpeciesDetailTest.forgetPack();
    }

    @Test
    public void favouriteAndRecentlySeenSpeciesAreKeptAndHomeOpensThemAgain() throws Exception {
        // The settings modules live in statics: bind them to this test's Application, as after the splash.
        AppContext.appStarted = true;
        AppInitializer.initModule(AppModule.BASE);
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        // The pack supplies the thumbnails that the favourites tiles load.
        SpeciesDetailTest.installSmallPack();
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class, detailOf(3)).setup().get();
        // species 3 is a default favourite: the first tap takes it off, the second puts it back
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_like);
        assertTrue(!ThemeManager.getInstance().getConfig().getFavorites().containsId(3));
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_like);
        assertTrue(ThemeManager.getInstance().getConfig().getFavorites().containsId(3));
        // Opening species 1 adds it to the recently seen list, next to species 3 from the first
        // detail.
        Robolectric.buildActivity(NMDetail_DetailActivity.class, detailOf(1)).setup();

        // containsAll ignores order and any other entries the list may hold.
        assertTrue(DetailLogger.getRecent(RuntimeEnvironment.getApplication()).containsAll(java.util.Arrays.asList(1, 3)));

        // home's favourites item, as the home screen builds it from the kept favourites
        java.util.ArrayList favouriteIds = ThemeManager.getInstance().getConfig().getFavorites().getIds();
        // createContent needs a context, and the open detail activity serves as one.
        ViewGroup favourites = (ViewGroup) new FavoritesHomeItem(StringResourceIds.nmwelcome_fav_homeitem, favouriteIds)
                .createContent(detail).findViewById(ViewIds.nmhomeitem_fav_wrapper_content);
        assertEquals(favouriteIds.size(), favourites.getChildCount());
        // The child index equals the id's index in the list, since the item lays out one child per
        // id in list order.
        ImageView tile = (ImageView) favourites.getChildAt(favouriteIds.indexOf(3)).findViewById(ViewIds.nmhomeitem_fav_item_img);
        // the pack's medium thumbnail (16 px wide), not the no_img placeholder
        assertEquals(16, ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth());
        tile.performClick();
        Intent open = SpeciesDetailTest.next();
        // The default of -1 makes a missing id extra fail the assertion rather than pass as 0.
        assertEquals(3, open.getIntExtra("nm_detail_id", -1));
    }

    static Intent detailOf(int id) {
        // These tests use list type 0 for species; SpeciesDetailTest opens a recipe with type 1.
        return new Intent(RuntimeEnvironment.getApplication(), NMDetail_DetailActivity.class)
                .putExtra("nm_detail_id", id).putExtra("nm_detail_listtype", 0);
    }
}
