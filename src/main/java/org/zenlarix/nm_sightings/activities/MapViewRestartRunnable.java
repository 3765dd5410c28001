/*
 * With restart set, redraws the static cached sightings on the same activity and passes a callback
 * that then calls showCurrentLocation. Without it, finishes the activity and starts a fresh map
 * activity.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;

class MapViewRestartRunnable implements Runnable
{
	final NMSightings_MapViewActivity mapView;
	final boolean restart;

	MapViewRestartRunnable(NMSightings_MapViewActivity activity, boolean restart)
	{
		this.mapView = activity;
		this.restart = restart;
	}

	@Override
	public void run()
	{
		if (restart)
		{
			mapView.showSightingsOnMap(NMSightings_MapViewActivity.cachedSightings, true,
					new MapViewRestartCallbackRunnable(this));
		} else
		{
			// finish runs before startActivity, so the old map screen does not stay on the back
			// stack.
			mapView.finish();
			Intent intent = new Intent(mapView, NMSightings_MapViewActivity.class);
			mapView.startActivity(intent);
		}
	}
}
