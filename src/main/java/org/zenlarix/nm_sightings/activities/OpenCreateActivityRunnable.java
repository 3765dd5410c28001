/*
 * Opens the create screen, carrying the current sighting's data in the intent when one is set.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;

class OpenCreateActivityRunnable implements Runnable
{
	final NMSightings_MapViewActivity mapView;

	OpenCreateActivityRunnable(NMSightings_MapViewActivity mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public void run()
	{
		// The my-map screen stays open underneath; any other map view is finished first.
		if (!mapView.isMyMapView()) mapView.finish();
		Intent intent = new Intent(mapView, NMSightings_CreateActivity.class);
		// Only a non-null sighting writes its data into the intent extras.
		if (mapView.sighting != null) mapView.sighting.writeToIntent(intent);
		mapView.startActivity(intent);
	}
}
