package org.zenlarix.nm_sightings.activities;

/**
 * Re-runs showCurrentLocation with (false, true) and leaves the cached sightings in place.
 */
class MapViewReloadRunnable implements Runnable
{
	final NMSightings_MapViewActivity mapView;

	MapViewReloadRunnable(NMSightings_MapViewActivity activity)
	{
		this.mapView = activity;
	}

	@Override
	public void run()
	{
		mapView.showCurrentLocation(false, true);
	}
}
