package org.zenlarix.nm_sightings.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class MapCameraChangeListener implements GoogleMap.OnCameraChangeListener
{
	final NMSightings_MapViewActivity mapView;

	MapCameraChangeListener(NMSightings_MapViewActivity mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public void onCameraChange(CameraPosition pos)
	{
		NMSightings_MapViewActivity._logger.debug("CameraChanged: " + pos);
		// This listener fires for every camera change, programmatic moves included; the clusters
		// are redrawn, without moving the camera, when the visible centre or zoom changed.
		mapView.mapController.updateIfBoundsChanged(false);
	}
}
