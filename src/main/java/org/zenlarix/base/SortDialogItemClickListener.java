/*
 * Handles a tap in the sort dialog's list. It closes the dialog, then passes the tapped
 * SortMenuItem's mode to the callback that SortDialog stored in onAttach.
 */
package org.zenlarix.base;

import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_support.listdialog.ListItemAdapter;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.SortMenuItem;

/**
 * List Item Listener which triggers a Callback action on selection of SortModeItem and closes Dialog.
 */
class SortDialogItemClickListener implements AdapterView.OnItemClickListener {

	/* =========
	 * Members
	 * ========= */
	final SortDialog dialog;
	final ListItemAdapter adapter;
	
	SortDialogItemClickListener(SortDialog sDialog, ListItemAdapter sAdapter){
		dialog = sDialog;
		adapter = sAdapter;
	}

	/* =========
	 * Logic
	 * ========= */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter that the list displays.
		BaseMenuItem item = adapter.getItemAt(position);
		dialog.dismiss();
		// Other item types only close the dialog.
		if (item instanceof SortMenuItem){
			dialog.listener.onSortChanged(((SortMenuItem)item).getSortMode());
		}
	}
}
