/*
 * Click handler for ListDialog rows. It passes the string at the tapped position and the dialog's
 * selection type to the dialog's UiWrapper, then dismisses the dialog.
 */
package org.zenlarix.nm_login.dialogs;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener
{
	final ListDialog dialog;

	ListItemClickListener(ListDialog listDialog)
	{
		this.dialog = listDialog;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		dialog.uiWrapper.onListItemSelected((String) dialog.items.get(position), dialog.selectionType);
		dialog.dismiss();
	}
}
