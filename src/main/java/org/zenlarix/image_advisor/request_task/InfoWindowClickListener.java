/*
 * Opens a list screen when the user taps the info window of a marker that stands for several
 * entries. It reads the shared marker and cluster lists of its MapOverlayManager.
 */
package org.zenlarix.image_advisor.request_task;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.zenlarix.nm_sightings.activities.NMSightings_List_SightingsListActivity;

class InfoWindowClickListener implements
		GoogleMap.OnInfoWindowClickListener {
	final MapOverlayManager owner;

	InfoWindowClickListener(MapOverlayManager mapOverlayManager) {
		this.owner = mapOverlayManager;
    }

	@Override
	public void onInfoWindowClick(Marker marker) {
		owner.logger.info("clicked on info window");

		if (owner.clusters != null && owner.markers != null) {
			// Finds the cluster by the marker's position in markers, which relies on markers being
			// filled in cluster order.
			MarkerCluster cluster = (MarkerCluster) owner.clusters
					.get(owner.markers.indexOf(marker));
			owner.logger.warn("getCompount " + cluster);

			// A cluster with one entry opens nothing. Any other count sends all its submission ids
			// to the list screen.
			if (cluster.getCount() != 1) {
				owner.logger.error("Show list of entries!");

				Intent intent = new Intent(owner.activity, NMSightings_List_SightingsListActivity.class);

				// The array is sized by getCount, so the loop expects getSubmissionIds to yield
				// exactly that many ids.
				int[] ids = new int[cluster.getCount()];

				int x = 0;
				for (Integer i : cluster.getSubmissionIds()) {
					ids[x] = i;
					x++;
				}
				intent.putExtra("nmsightings_list_mapsightings_ids", ids);
				owner.activity.startActivity(intent);
			}
		} else {
			owner.logger.warn("_compList null? " + (owner.clusters == null)
					+ " markerList null? " + (owner.markers == null));
		}
	}

}
