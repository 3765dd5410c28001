/*
 * Handles a tap in the metric dialog's list. It closes the dialog first; then, when the tapped
 * item is a MetricMenuItem, it saves the unit through MetricSettings and announces it through
 * MetricUnitPublisher.
 */
package org.zenlarix.base;

import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_filter.helper.MetricSettings;
import org.zenlarix.nm_support.listdialog.ListItemAdapter;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.MetricMenuItem;
import org.zenlarix.nm_support.menu.publish.MetricUnitPublisher;

/**
 * List Item Listener which stores and publishes the metric unit on selection of a MetricMenuItem and closes Dialog.
 */
class MetricDialogItemClickListener implements AdapterView.OnItemClickListener {

	/* =========
	 * Members
	 * ========= */
	final MetricDialog dialog;
	final ListItemAdapter adapter;
	
	MetricDialogItemClickListener(MetricDialog mDialog, ListItemAdapter mAdapter){
		dialog = mDialog;
		adapter = mAdapter;
	}

	/* =========
	 * Logic
	 * ========= */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the same adapter that the list displays.
		BaseMenuItem item = adapter.getItemAt(position);
		dialog.dismiss();
		// Any other item type only closes the dialog.
		if (item instanceof MetricMenuItem){
			MetricMenuItem mmi = (MetricMenuItem)item;
			switch(mmi.getMetricUnit()){
				case METRIC:
					MetricSettings.getInstance(view.getContext()).setMetric();
					break;
				case IMPERIAL:
					MetricSettings.getInstance(view.getContext()).setImperial();
					break;
				// Units other than METRIC and IMPERIAL are not saved, but they are still published
				// below.
				default:
					break;
			}
			
			MetricUnitPublisher.getInstance().setMetricUnit(mmi.getMetricUnit());
		}
	}
}
