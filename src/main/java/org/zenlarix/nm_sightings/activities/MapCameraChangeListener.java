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
		// This listener fires for every camera change, programmatic moves included, and each one
		// turns auto-centre off.
		mapView.mapController.setAutoCenter(false);
	}
}
