/*
 * Callback handed to showSightingsOnMap by MapViewRestartRunnable; when run, it calls
 * showCurrentLocation(false, false).
 */
package org.zenlarix.nm_sightings.activities;

class MapViewRestartCallbackRunnable implements Runnable
{
	final MapViewRestartRunnable parent;

	MapViewRestartCallbackRunnable(MapViewRestartRunnable parentRunnable)
	{
		this.parent = parentRunnable;
	}

	@Override
	public void run()
	{
		parent.mapView.showCurrentLocation(false, false);
	}
}
