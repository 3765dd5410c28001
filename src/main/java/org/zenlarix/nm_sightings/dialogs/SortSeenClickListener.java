/*
 * Handles the seen-date sort row: reports sort SEEN together with the dialog's unchanged filter to
 * the host, then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Sort;

class SortSeenClickListener implements View.OnClickListener {

	final FilterDialog dialog;
	
	SortSeenClickListener(FilterDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{	        
		// Inform sort has changed
		dialog.listener.onOptionsChanged(dialog.filter, ListOption_Sort.SEEN);
		dialog.dismiss();
	}
}
