/*
 * Shows a list of the sightings whose ids arrive in the intent extras. Each id is looked up in the
 * stored sightings list or, when the my-map flag is set, among all of the user's own sightings.
 * The matches are sorted with SightingDateComparator and shown through SightingsListAdapter in
 * LIST mode. If no id resolves to a sighting, the activity logs an error and finishes. Layout
 * weight and background colours are applied again on resume and on each configuration change.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.adapters.SightingsListAdapter;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class NMSightings_List_SightingsListActivity extends NMSightings_BaseCommunicationActivity {

    private static Logger _logger = LogManager.getLogger(NMSightings_List_SightingsListActivity.class);
    protected SightingsMode subMenuMode = SightingsMode.LISTVIEW;

    private ListView sightingsListView;
    private SightingsListAdapter sightingsAdapter;
    private ArrayList sightings = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmsightings_list);

        // Becomes true only when at least one id resolves to a cached sighting.
        boolean hadLoadObject = false;
        boolean comingFromMyMapView = false;

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("nmsightings_list_mapsightings_ids")) {
                // The flag is read only when the ids extra is present and defaults to false.
                comingFromMyMapView = getIntent().getBooleanExtra("nmsightings_list_camefrom_mymap", false);

                int[] sightingsIds = getIntent().getExtras().getIntArray("nmsightings_list_mapsightings_ids");

                if (sightingsIds != null && sightingsIds.length > 0) {
                    sightings.clear();

                    hadLoadObject = true;

                    CachedSightingsList sightingsCache = null;

                    // Ids from the shared map are looked up in the stored list; ids from the
                    // user's own map are looked up in a list built from getAllMySightings.
                    if (!comingFromMyMapView) {
                        sightingsCache = SightingsModule.getInstance().getStoredSightingsList();
                    } else {
                        sightingsCache = new CachedSightingsList(true, SightingsModule.getInstance().getAllMySightings());
                    }

                    if(sightingsCache != null) {

                        // Ids not found in the cache are skipped. An id that appears twice in the
                        // array adds its sighting twice.
                        for (Integer sid : sightingsIds) {
                            if (sightingsCache.containsSighting(sid)) {
                                sightings.add(sightingsCache.getSighting(sid));
                            }
                        }
                    }

                    Collections.sort(sightings, new SightingDateComparator(this));

                    // Ids were given but none were cached, so this is treated the same as having
                    // nothing to show.
                    if (sightings.size() <= 0) {
                        hadLoadObject = false;
                        _logger.error("Has sighting ids but they are not saved locally!");
                    }
                }
            }
        }

        if (!hadLoadObject) {
            _logger.error("Started NMSightings_List_SightingsListActivity without object to display! FromMyMapView: " + comingFromMyMapView);
            finish();
        } else {
            sightingsListView = (ListView) findViewById(ViewIds.nmsightings_list_list);

            sightingsAdapter = new SightingsListAdapter(this.sightings, this, subMenuMode, NMSightings_StGv_SightingsListActivity.ListViewMode.LIST, NMSightings_StGv_SightingsListActivity.ListOption_Sort.SEEN);

            // Done only for sightings reached from the user's own map.
            if (comingFromMyMapView)
                sightingsAdapter.markChanged();

            sightingsListView.setAdapter(sightingsAdapter);
            sightingsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutColors();
    }

    private void updateLayoutColors() {
        View content = findViewById(ViewIds.nmsightings_content_wrapper);
        LinearLayout.LayoutParams lLayoutParams = (LinearLayout.LayoutParams)content.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The content wrapper gets weight 75 in landscape and 100 otherwise. The params object
            // is changed in place.
            lLayoutParams.weight = 75;
        } else {
            lLayoutParams.weight = 100;
        }

        // Both background colours come from the current theme configuration, so a theme change
        // shows up on the next resume or configuration change.
        findViewById(ViewIds.nmsightings_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        findViewById(ViewIds.nmsightings_content_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLayoutColors();
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.action_about);
    }

    @Override
    protected String GetCustomTitle() {
        // The "x%" placeholder is replaced by the number of listed sightings; for example, 3
        // sightings put "3" in its place.
        return getResources().getString(StringResourceIds.map_marker_text_android).replace("x%", sightings.size()+"");
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return subMenuMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.SIGHTINGS;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout)findViewById(ViewIds.drawer_sightingslist_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_sightingslist_menu);
    }
}
