/*
 * Fills the welcome screen with a header image, favourites and recently viewed items, then
 * sightings when a list is present, and finally the news feed. Each block is a HomeItemContainer
 * wrapped around a layout found by view id and drawn with displayItems. The RSS helper is stored
 * on the activity, so the first run creates it and later runs only refresh it.
 */
package org.zenlarix.base.activities;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.base.home.HomeItemContainer;
import org.zenlarix.base.home.items.FavoritesHomeItem;
import org.zenlarix.base.home.items.ImageHomeItem;
import org.zenlarix.base.home.items.RecentHomeItem;
import org.zenlarix.base.home.items.SightingsHomeItem;
import org.zenlarix.base.rss.RssHelper;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_support.recent.DetailLogger;
import org.zenlarix.nm_support.util.LapTimer;

class WelcomeUiUpdater implements Runnable {
    final CachedSightingsList sightingsResult;
    final NMBase_WelcomeActivity activity;

    WelcomeUiUpdater(NMBase_WelcomeActivity activity, CachedSightingsList sightingsResult) {
        this.activity = activity;
        this.sightingsResult = sightingsResult;
    }

    public void run() {
        LapTimer.logLap("UpdateUi!");
        LinearLayout itemContainer = (LinearLayout)this.activity.findViewById(ViewIds.nmbase_welcome_itemcontainer);
        HomeItemContainer section = new HomeItemContainer(itemContainer);
        section.addItem(new ImageHomeItem(DrawableIds.home_header));
        ArrayList fave_entries = ThemeManager.getInstance().getConfig().getFavorites().getIds();
        ArrayList recent_entries = DetailLogger.getRecent(activity);
        // Reversed in place, so RecentHomeItem gets the entries in the opposite order from the one
        // DetailLogger returned.
        Collections.reverse(recent_entries);
        FavoritesHomeItem fav_item = new FavoritesHomeItem(StringResourceIds.nmwelcome_fav_homeitem, fave_entries);
        RecentHomeItem rec_item = new RecentHomeItem(StringResourceIds.nmwelcome_recent_homeitem, recent_entries);
        section.addItem(fav_item);
        section.addItem(rec_item);
        LapTimer.logLap("Done Showing Fav/Rec");
        section.displayItems();
        // A null sightings result skips only the sightings block. The rest of the screen is still
        // built.
        if (this.sightingsResult != null) {
            LapTimer.logLap("Start Generating Sightings");
            LinearLayout sightingContainer = (LinearLayout)this.activity.findViewById(ViewIds.nmbase_welcome_sightingscontainer);
            HomeItemContainer sightingSection = new HomeItemContainer(sightingContainer);
            // The map's values are copied into a new ArrayList for the item.
            SightingsHomeItem sighting_item = new SightingsHomeItem(StringResourceIds.nmmenu_sightings, new ArrayList(this.sightingsResult.getSightingsMap().values()));
            sightingSection.addItem(sighting_item);
            LapTimer.logLap("Start Showing Sightings");
            sightingSection.displayItems();
            LapTimer.logLap("Done Showing Sightings");
        }

        String downloadDirectory = this.activity.getFilesDir().getPath();
        // App mode and target store are appended with '&', so the theme's base URL is expected to
        // already carry a query string.
        String baseUrl = ThemeManager.getInstance().getConfig().getBaseUrl() + "&appmode=" + BaseApplication.getInstance().getAppMode() + "&store=" + BaseApplication.getInstance().getTargetStore();
        LinearLayout newsContainer = (LinearLayout)this.activity.findViewById(ViewIds.nmbase_welcome_newscontainer);
        // Created once with the news container and scroll view. Later runs call refresh with false
        // instead of building a new helper.
        if (this.activity.menuHelper == null) {
            this.activity.menuHelper = new RssHelper(baseUrl, downloadDirectory, newsContainer, this.activity, (ScrollView)this.activity.findViewById(ViewIds.nmbase_welcome_scroll));
        } else {
            this.activity.menuHelper.refresh(false);
        }

    }
}
