/*
 * Button handler that cancels the dialog it is attached to on any click, whichever button was
 * pressed.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
	final NMSightings_MapViewActivity mapView;

	DialogCancelListener(NMSightings_MapViewActivity mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
