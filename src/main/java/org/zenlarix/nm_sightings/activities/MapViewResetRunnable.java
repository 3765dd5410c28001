/*
 * Calls showCurrentLocation with both flags false, then clears the static cached sightings so
 * later map loads cannot reuse them.
 */
package org.zenlarix.nm_sightings.activities;

class MapViewResetRunnable implements Runnable
{
	final NMSightings_MapViewActivity mapView;

	MapViewResetRunnable(NMSightings_MapViewActivity activity)
	{
		this.mapView = activity;
	}

	@Override
	public void run()
	{
		mapView.showCurrentLocation(false, false);
		NMSightings_MapViewActivity.cachedSightings = null;
	}
}
