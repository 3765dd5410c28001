/*
 * Callback passed to showSightingsOnMap by MyMapRefreshTask; when run, it calls
 * showCurrentLocation(false, false) on the my-map activity.
 */
package org.zenlarix.nm_sightings.activities;

class MyMapViewLoadCallbackRunnable implements Runnable
{
	final MyMapRefreshTask parent;

	MyMapViewLoadCallbackRunnable(MyMapRefreshTask task)
	{
		this.parent = task;
	}

	@Override
	public void run()
	{
		parent.mapView.showCurrentLocation(false, false);
	}
}
