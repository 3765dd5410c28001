/*
 * Redraws the static cached sightings on the my-map activity, passing
 * MyMapViewLoadCallbackRunnable as the callback that calls showCurrentLocation.
 */
package org.zenlarix.nm_sightings.activities;

class MyMapRefreshTask implements Runnable
{
	final NMSightings_MyMapViewActivity mapView;

	MyMapRefreshTask(NMSightings_MyMapViewActivity mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public void run()
	{
		mapView.showSightingsOnMap(NMSightings_MapViewActivity.cachedSightings, true,
				new MyMapViewLoadCallbackRunnable(this));
	}
}
