/*
 * Opens the sightings behind a tapped map info window. The marker's position in the owner's
 * markers list picks its entry in clusters. A cluster whose count is not 1 opens the list activity
 * with all its ids. A single sighting opens the display activity in my-map cases, else the detail
 * activity. Any exception is logged and swallowed.
 */
package org.zenlarix.nm_sightings.map;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_DisplayActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_List_SightingsListActivity;

class InfoWindowClickHandler implements GoogleMap.OnInfoWindowClickListener {

	final SightingClusterController owner;

	InfoWindowClickHandler(SightingClusterController owner) {
		this.owner = owner;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		SightingClusterController._logger.warn("clicked on info window");
		// Both lists must exist; otherwise the tap only logs which one was null.
		if (owner.clusters != null && owner.markers != null) {
			SightingClusterController._logger.warn("had " + owner.clusters.size() + " - " + owner.markers.size());
			try {
				// markers and clusters are parallel by index; a marker not in the list gives index
				// -1, and the resulting exception is caught below.
				SightingMarkerBuilder cmp = (SightingMarkerBuilder) owner.clusters.get(owner.markers.indexOf(marker));
				SightingClusterController._logger.error("getCompount " + cmp);

				if (cmp.getCount() != 1) {
					SightingClusterController._logger.trace("Show list of entries!");

					// Show list of sightings
					Intent intent = new Intent(owner.activity, NMSightings_List_SightingsListActivity.class);

					if (owner.isMyMapView()) {
						intent.putExtra("nmsightings_list_camefrom_mymap", true);
					}
					// Get sighting ids
					int[] sightingIds = new int[cmp.getCount()];
					int i = 0;
					for (Object id : cmp.getSightingIds()) {
						sightingIds[i] = (Integer) id;
						i++;
					}
					intent.putExtra("nmsightings_list_mapsightings_ids", sightingIds);
					owner.activity.startActivity(intent);

				} else {
					if (cmp.getSightingIds().size() == 1) {
						// Show the single sighting
						SightingClusterController._logger.info("CameFrom: " + owner.mode);

						if (owner.fromMyMapView || owner.isMyMapView())
						{
							// Came from my map but is not on it now: this activity finishes first.
							if (!owner.isMyMapView()) {
								owner.activity.finish();
							}
							Intent intent = new Intent(owner.activity, NMSightings_DisplayActivity.class);
							intent.putExtra("nmsightings_mysighting_id", cmp.getSighting().GetId());
							owner.activity.startActivity(intent);
						}
						else
						{
							Intent intent = new Intent(owner.activity, NMSightings_DetailActivity.class);
							cmp.getSighting().writeToIntent(intent);
							intent.putExtra("nmsightings_sighting_id", cmp.getSighting().GetId());
							owner.activity.startActivity(intent);
						}
					}
				}
			} catch (Exception e) {
				SightingClusterController._logger.trace("_compList Error " + e.toString());
				e.printStackTrace();
			}
		} else {
			SightingClusterController._logger.error("_compList null? " + (owner.clusters == null) + " markerList null? " + (owner.markers == null));
		}
	}
}
