/*
 * Sightings list in photo view: it sets the PHOTOVIEW mode and the WITH_PHOTO list filter, then
 * hands over to the shared list activity, and supplies the photo icon and the photo-view title.
 */
package org.zenlarix.nm_sightings.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class NMSightings_StGv_PhotoView_SightingsListActivity extends NMSightings_StGv_SightingsListActivity {

    private static Logger _logger = LogManager.getLogger(NMSightings_StGv_PhotoView_SightingsListActivity.class);

    @Override
    public void onCreate(Bundle sis) {
        sightingsMode = SightingsMode.PHOTOVIEW;
        // Both fields are set before super.onCreate, so the shared setup already runs with the
        // photo filter in place.
        listFilter = ListOption_Filter.WITH_PHOTO;

        super.onCreate(sis);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public Object GetCurrentSubMenuItem() {
        return sightingsMode;
    }

    @Override
    public Drawable GetCustomIcon() {
        // The photo icon and title set this mode apart from the other list modes, which share the
        // list icon.
        return getResources().getDrawable(DrawableIds.actionbar_ico_photo);
    }

    @Override
    public String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmmenu_sightings_photoview);
    }

}
