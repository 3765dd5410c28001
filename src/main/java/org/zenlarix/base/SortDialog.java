/*
 * Shows the sort menu from the theme configuration as a list dialog and reports the tapped sort
 * mode to the hosting activity. newInstance stores the mode's ordinal in the arguments, and
 * onCreate maps it back to a SortMode. onAttach casts the activity to SortModeCallback.
 * onCreateView fills the list, wires SortDialogItemClickListener and posts SortDialogMeasureTask,
 * which calls adjustListHeight so the list's height fits its rows.
 */
package org.zenlarix.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.callbacks.SortModeCallback;
import org.zenlarix.nm_support.listdialog.ListItemAdapter;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.SortMenuItem;
import org.zenlarix.nm_support.menu.items.TitledSectionMenuItem;

/**
 * Guide SortMode Dialog. As base layout 'dialog_list' is used, which requires a title by default.
 * Selecting from list-items triggers 'SortModeCallback.onSortChanged()' and closes the Dialog.
 */
public class SortDialog extends DialogFragment {

	/* ================
	 * Static members
	 * ================ */
	private static Logger _logger = LogManager.getLogger(SortDialog.class);

	/**
	 * The attached activity, notified of the selected Sort Mode.
	 */
	SortModeCallback listener;

	/**
	 * The inflated list.
	 */
	private ListView listView;

	/**
	 * Selected Sort Mode.
	 */
	private SortMode sortMode;

	/* ================
	 * Constructors
	 * ================ */

	/**
	 * Creates a Sort Mode Dialog for given Sort Mode.
	 * @param mode The explicitly selected Sort Mode.
	 * @return An newly created instance.
	 */
	public static SortDialog newInstance(SortMode mode) {
		SortDialog d = new SortDialog();
		Bundle args = new Bundle();
		// A Bundle holds ints, so the ordinal is stored. The key must match the one read in
		// onCreate, and mode must not be null.
		args.putInt("nm_listdialog_sort", mode.ordinal());
		d.setArguments(args);

		return d;
	}
	/* ==================================================
	 * Implementing SupportFragment / DialogFragment
	 * ================================================= */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		/*
		 * Retrieve passed Sort Mode, if any.
		 */
		if (getArguments() != null) {
			// Bundle.getInt returns 0 when the key is absent, so missing arguments select the
			// first SortMode.
			int type = getArguments().getInt("nm_listdialog_sort");
			// Matches the stored ordinal against each constant. An out-of-range value leaves
			// sortMode null, which is logged here and makes onCreateView show the error view.
			for (SortMode mode : SortMode.values()){
				if (mode.ordinal() == type){
					sortMode = mode;
					break;
				}
			}
			if (sortMode == null){
				_logger.error("Unknown SortDialog SortMode");
			}
		}
	}

	/* ==================================================
	 * CALLBACK: 
	 * ================================================= */

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement SortModeCallback, because the click listener calls
			// it through this field.
			listener = (SortModeCallback) activity;
		} catch (ClassCastException e) {
			// Rethrows with the activity's name so the failing host can be identified.
			throw new ClassCastException(activity.toString() + " must implement IGuideSortModeDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Remove titlebar
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		setCancelable(true);

		getDialog().setCanceledOnTouchOutside(true);

		// Inflate generic dialog_list layout
		View v;
		// Without a valid mode, no list, click listener or measure task is set up.
		if (sortMode == null){
			v = inflater.inflate(LayoutIds.error_view, container);
		}else{
			
			// Inflate generic dialog_list layout
			v = inflater.inflate(LayoutIds.dialog_list, container);

			// Fill with SortModeItems
			TitledSectionMenuItem sortItem = ThemeManager.getInstance().getConfig().getSortMenu();
			((TextView)v.findViewById(ViewIds.dialog_list_title)).setText(this.getResources().getString(sortItem.GetTitle()).toUpperCase());
			
			// Requires the sort menu to have at least one item and the first item to be a
			// SortMenuItem; otherwise get or the cast throws.
			SortMenuItem item1 = (SortMenuItem)sortItem.getItems().get(0);
						
			if (item1 != null) {	
				StateListDrawable style = new StateListDrawable();
				style.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(this.getResources().getColor(item1.getDetailResId())));
				style.addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(this.getResources().getColor(item1.getDetailResId())));
				style.addState(new int[] {}, new ColorDrawable(this.getResources().getColor(item1.getSubtitleResId())));
			}
			
			listView = (ListView) v.findViewById(ViewIds.dialog_list_content);
			listView.setDivider(null);

			ArrayList<BaseMenuItem> items = new ArrayList<BaseMenuItem>();
			items.addAll(sortItem.getItems());
			// The adapter receives the current mode along with the menu items.
			ListItemAdapter listAdapter = new ListItemAdapter(items, sortMode);
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(new SortDialogItemClickListener(this, listAdapter));
			// Deferred with post so that the measuring in adjustListHeight happens after the list
			// is attached and has a width.
			listView.post(new SortDialogMeasureTask(this));
		}
		return v;
	}
	
	/**
	 * Adjusts list height.
	 */
	public void adjustListHeight() {
	    // Any exception is caught and printed, leaving the list at its previous height.
	    try {

	        // get listview
        ListAdapter listAdapter = listView.getAdapter(); 
	        
	        if (listAdapter != null)
	        {
	            int totalHeight = 0;
	            // Rows may be as wide as the list, but no wider.
	            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
	            for (int i = 0; i < listAdapter.getCount(); i++)
	            {
	                // A null convertView makes the adapter build a fresh row for each item
	                // measured.
	                View listItem = listAdapter.getView(i, null, listView);
	                // UNSPECIFIED height lets each row report its natural height.
	                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
	                totalHeight += listItem.getMeasuredHeight();
	            }

	            ViewGroup.LayoutParams params = listView.getLayoutParams();
	            int div = listView.getDividerHeight();
	            // The sum of the row heights plus one divider between each pair of rows. For
	            // example, 3 rows of 48 px with a 2 px divider give 144 + 2 × 2 = 148.
	            params.height = totalHeight + (div * (listAdapter.getCount() - 1));
	            listView.setLayoutParams(params);
	            listView.requestLayout();
	        }
	    }

	    catch (Exception e) {
	        e.printStackTrace();
	    }
	}
}
