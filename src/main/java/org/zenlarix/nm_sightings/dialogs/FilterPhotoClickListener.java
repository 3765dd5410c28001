/*
 * Handles the "with photo" filter row: reports filter WITH_PHOTO together with the dialog's
 * unchanged sort to the host, then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Filter;

class FilterPhotoClickListener implements View.OnClickListener {

	final FilterDialog dialog;
	
	FilterPhotoClickListener(FilterDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{	        
		// Inform filter has changed
		dialog.listener.onOptionsChanged(ListOption_Filter.WITH_PHOTO, dialog.sort);
		dialog.dismiss();
	}
}
