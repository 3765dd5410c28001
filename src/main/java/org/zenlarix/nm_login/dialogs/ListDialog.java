/*
 * Dialog that shows a list of strings and reports the tapped one to a UiWrapper, together with the
 * selection type the dialog was created with. onCreateView fills the list through a
 * StringArrayAdapter and attaches a ListItemClickListener. That listener reads uiWrapper, items
 * and selectionType straight from this dialog, forwards the choice and dismisses the dialog.
 */
package org.zenlarix.nm_login.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.StringArrayAdapter;
import org.zenlarix.nm_login.impl.ui.ListSelectionType;
import org.zenlarix.nm_login.impl.ui.UiWrapper;

public class ListDialog extends DialogFragment
{
	private TextView titleView;

	/**
	 * Package-private, like selectionType and items, so ListItemClickListener can read them
	 * directly.
	 */
	final UiWrapper uiWrapper;
	ListSelectionType selectionType;
	/**
	 * Raw list whose elements must all be Strings: it is copied into a String[] for the adapter
	 * and each entry is cast back to String on click.
	 */
	ArrayList items;

	private ListDialog self;

	public ListDialog(ArrayList items, UiWrapper uiWrapper, ListSelectionType selectionType)
	{
		this.uiWrapper = uiWrapper;
		this.items = items;
		this.selectionType = selectionType;
	}

	/**
	 * Used when the system re-creates the fragment (e.g. on rotation): without items it only
	 * cancels.
	 */
	public ListDialog()
	{
		this(null, null, ListSelectionType.NONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setCancelable(true);

		View view = inflater.inflate(LayoutIds.dialog_list_login, container);

		titleView = (TextView) view.findViewById(LayoutIds.dialog_list_login);

		self = this;

		getDialog().setCanceledOnTouchOutside(true);

		// With null items, as after the no-arg constructor, no adapter is set and the dialog can
		// only be cancelled.
		if (items != null)
		{
			// toArray fills the sized String[] it is given; any element that is not a String
			// throws ArrayStoreException here.
			StringArrayAdapter adapter = new StringArrayAdapter((String[]) items.toArray(new String[items.size()]));
			ListView listView = (ListView) view.findViewById(ViewIds.dialog_nmloginlist_list);
			listView.setDivider(null);
			listView.setScrollbarFadingEnabled(true);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new ListItemClickListener(this));
		}

		return view;
	}
}
