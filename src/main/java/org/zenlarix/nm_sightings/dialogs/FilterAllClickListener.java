/*
 * Handles the "all" filter row: reports filter ALL together with the dialog's unchanged sort to
 * the host, then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Filter;

class FilterAllClickListener implements View.OnClickListener {

	final FilterDialog dialog;
	
	FilterAllClickListener(FilterDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{	        
		// Inform filter has changed
		dialog.listener.onOptionsChanged(ListOption_Filter.ALL, dialog.sort);
		dialog.dismiss();
	}
}
