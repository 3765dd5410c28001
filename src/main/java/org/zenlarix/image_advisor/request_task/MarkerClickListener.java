/*
 * Stores the tapped marker in the manager so redraws can reopen its info window, and shows that
 * window now unless in create mode.
 */
package org.zenlarix.image_advisor.request_task;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
	final MapOverlayManager owner;

	MarkerClickListener(MapOverlayManager mapOverlayManager) {
		this.owner = mapOverlayManager;
    }
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		owner.selectedMarker = marker;
		
		if (!owner.createMode) {
			owner.selectedMarker.showInfoWindow();
		}
		
		// Returning true consumes the click, so the map's default marker handling does not run.
		return true;
	}
}
