/*
 * Sightings list in the own-sightings mode, built on the shared list activity. It sets the mode
 * before the base onCreate and replaces the action bar menu with the my-sightings menu, whose add
 * item opens the create screen. Member metadata results are passed to the UI thread, where
 * LoadMySightingsRunnable handles them with the membership flag.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.DrawableIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class NMSightings_StGv_Member_SightingsListActivity extends NMSightings_StGv_SightingsListActivity {
    static Logger _logger = LogManager.getLogger(NMSightings_StGv_Member_SightingsListActivity.class);

    @Override
    public void onCreate(Bundle sis) {
        // Assigned before super.onCreate so the base setup already sees MYSIGHTINGS.
        sightingsMode = SightingsMode.MYSIGHTINGS;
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


    // the list options menu
    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_mysightings;
    }

    @Override
    protected void handleActionBarItem(MenuItem item) {
        // The base handler runs first, so its menu actions keep working next to the add item.
        super.handleActionBarItem(item);

        if (item.getItemId() == ViewIds.menu_mysightings_add) {
            Intent i = new Intent(this, NMSightings_CreateActivity.class);
            // The create screen is marked as opened for a new sighting, with publishing turned
            // off.
            i.putExtra("nmsightings_create_camefrom", "create");
            i.putExtra("nmsightings_publish_enabled", false);

            startActivity(i);
        }

    }

    @Override
    protected void prepareActionBarMenu(Menu menu) {
        super.prepareActionBarMenu(menu);
    }

    @Override
    public void onMemberMetaDataResult(MemberMetaData result, boolean memberIsMember) {
        _logger.error("DoAfter_GetMemberMetaData " + result + " - " + memberIsMember);
        // runOnUiThread lets this result arrive on any thread, because the runnable always
        // executes on the UI thread with the metadata and the membership flag.
        runOnUiThread(new LoadMySightingsRunnable(this, result, memberIsMember));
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
