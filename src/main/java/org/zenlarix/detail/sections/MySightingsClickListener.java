/*
 * Opens the member sightings list for the section's species when the "my sightings" row is tapped,
 * adding the member id when someone is logged in.
 */
package org.zenlarix.detail.sections;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_Member_SightingsListActivity;

class MySightingsClickListener implements View.OnClickListener {
    final SightingsEntry section;
    final View view;

    MySightingsClickListener(SightingsEntry section, View view) {
        this.section = section;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(), NMSightings_StGv_Member_SightingsListActivity.class);
        SightingsEntry._logger.trace("SightingsCount NM ID: " + section.speciesCounts.getNmId());
        intent.putExtra("nmsightings_only_species_sightings", section.speciesCounts.getNmId());
        // Without a login only the species id is sent. Any failure while loading the member data
        // is swallowed, and the list still opens without a member id.
        if(LoginManager.getInstance().isLoggedIn(view.getContext())){
            try {
                intent.putExtra("nmsightings_only_from_member_id", LoginManager.getInstance().loadData(view.getContext()).GetId());
            }catch(Exception ex){}
        }
        view.getContext().startActivity(intent);
    }
}
