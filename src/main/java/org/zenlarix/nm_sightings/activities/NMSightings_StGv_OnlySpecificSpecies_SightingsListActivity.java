/*
 * Sightings list in the specific-species mode: the shared list activity does the loading and
 * display, while this subclass sets the mode before the base onCreate and supplies the list icon
 * and list title.
 */
package org.zenlarix.nm_sightings.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity extends NMSightings_StGv_SightingsListActivity {

    private static Logger _logger = LogManager.getLogger(NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class);

    @Override
    public void onCreate(Bundle sis) {
        // Must come before super.onCreate, so the mode is set when the base setup runs.
        sightingsMode = SightingsMode.ONLYSPECIFICSPECIES;
        super.onCreate(sis);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public Object GetCurrentSubMenuItem() {
        // Reports the mode set in onCreate as the current sub-menu item for the menu.
        return sightingsMode;
    }

    @Override
    public Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_list);
    }

    @Override
    public String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmsightings_menu_listview);
    }

}
