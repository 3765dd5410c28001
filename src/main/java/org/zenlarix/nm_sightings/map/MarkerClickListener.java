/*
 * Handles marker taps for a SightingClusterController. It stores the tapped marker as the
 * controller's selection and opens its info window only outside the my-map-view origin, in default
 * or mymapview mode.
 */
package org.zenlarix.nm_sightings.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener{
    final SightingClusterController owner;

    MarkerClickListener(SightingClusterController controller){
        owner = controller;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        owner.selectedMarker = marker;



        if (!owner.fromMyMapView && (owner.isDefaultMode() || owner.isMyMapView()) ) {
            owner.selectedMarker.showInfoWindow();
        }
        // Returning true consumes the tap, so the map's default handling does not run.
        return true;
    }
}
