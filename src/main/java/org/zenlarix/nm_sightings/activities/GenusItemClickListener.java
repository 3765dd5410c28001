/*
 * Handles a tap in the genus list. When the tapped row is a JsonGenus, it shows a loading dialog
 * and builds an intent for the create-sighting screen that carries the genus and whatever context
 * the list activity holds. It then finishes the list and starts that screen. It reaches the list
 * activity through SpeciesListAdapterRunnable and SpeciesListLoadRunnable, the pair that builds
 * the adapter and attaches this listener.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_support.helper_classes.JsonGenus;

class GenusItemClickListener implements AdapterView.OnItemClickListener {
    final SpeciesListAdapterRunnable adapterRunnable;

    GenusItemClickListener(SpeciesListAdapterRunnable adapterRunnable) {
        this.adapterRunnable = adapterRunnable;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long itemId) {
        // Rows of any other type are ignored, so tapping them neither shows a dialog nor leaves
        // the list.
        if (this.adapterRunnable.loadRunnable.activity.adapter.getItem(pos) instanceof JsonGenus) {
            this.adapterRunnable.loadRunnable.activity.ShowLoadingDialog();
            JsonGenus genus = (JsonGenus) this.adapterRunnable.loadRunnable.activity.adapter.getItem(pos);
            NMSightings_GenusListActivity._logger.info("Clicked on " + genus);
            Intent intent = new Intent(this.adapterRunnable.loadRunnable.activity, NMSightings_CreateActivity.class);
            // cameFrom and mySightingId are forwarded only when they are non-null, so the create
            // screen receives no extra for a value the list did not have.
            if (this.adapterRunnable.loadRunnable.activity.cameFrom != null) {
                intent.putExtra("nmsightings_create_camefrom", this.adapterRunnable.loadRunnable.activity.cameFrom);
            }
            if (this.adapterRunnable.loadRunnable.activity.mySightingId != null) {
                intent.putExtra("nmsightings_mysighting_id", this.adapterRunnable.loadRunnable.activity.mySightingId);
            }
            intent.putExtra("nmsightings_create_selected_genus", true);
            genus.encodeToIntent(intent);
            // A sighting already in progress is written into the same intent after the genus, so
            // the create screen receives both.
            if (this.adapterRunnable.loadRunnable.activity.currentSighting != null) {
                this.adapterRunnable.loadRunnable.activity.currentSighting.writeToIntent(intent);
            }
            // Finishing before starting removes the list from the back stack, so back from the
            // create screen does not reopen it.
            this.adapterRunnable.loadRunnable.activity.finish();
            NMSightings_GenusListActivity._logger.info("Start other activity");
            this.adapterRunnable.loadRunnable.activity.startActivity(intent);
        }
    }
}
