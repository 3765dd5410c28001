/*
 * Receives the GoogleMap once it is ready and stores it on the map activity. It then enables the
 * my-location button, applies the activity's map type and draws the sightings passed in, and
 * finally runs the optional completion callback.
 */
package org.zenlarix.nm_sightings.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;

class MapReadyCallback implements OnMapReadyCallback
{
	final NMSightings_MapViewActivity mapView;
	final CachedSightingsList data;
	final Runnable readyCallback;

	MapReadyCallback(NMSightings_MapViewActivity mapView, CachedSightingsList data, Runnable readyCallback)
	{
		this.mapView = mapView;
		this.data = data;
		this.readyCallback = readyCallback;
	}

	@Override
	public void onMapReady(GoogleMap googleMap)
	{
		mapView.googleMap = googleMap;
		mapView.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		mapView.googleMap.setMapType(mapView.mapType);
		mapView.drawSightings(data);
		// readyCallback may be null; when set, it runs only after drawSightings has returned.
		if (readyCallback != null) readyCallback.run();
	}
}
