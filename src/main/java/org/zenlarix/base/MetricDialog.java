package org.zenlarix.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.listdialog.ListItemAdapter;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.TitledSectionMenuItem;
import org.zenlarix.nm_support.util.MetricUnit;

/**
 * Metric unit dialog. As base layout 'dialog_list' is used, which requires a title by default.
 * Selecting from list-items stores and publishes the chosen metric unit and closes the Dialog.
 */
public class MetricDialog extends DialogFragment {

	/* ================
	 * Static members
	 * ================ */
	private static Logger _logger = LogManager.getLogger(MetricDialog.class);

	/**
	 * Selected metric unit.
	 */
	private MetricUnit metricUnit;

	/* ================
	 * Constructors
	 * ================ */

	/**
	 * Creates a Metric Dialog for given metric unit.
	 * @param metric The explicitly selected metric unit.
	 * @return An newly created instance.
	 */
	public static MetricDialog newInstance(MetricUnit metric) {
		// metric must not be null, because ordinal() is called on it. The unit travels as its
		// ordinal, so it depends on the declaration order of MetricUnit.
		MetricDialog d = new MetricDialog();
		Bundle args = new Bundle();
		args.putInt("nm_listdialog_metric", metric.ordinal());
		d.setArguments(args);

		return d;
	}
	/* ==================================================
	 * Implementing SupportFragment / DialogFragment
	 * ================================================= */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate so the style is in place before the dialog is built.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		/*
		 * Retrieve passed metric unit, if any.
		 */
		if (getArguments() != null) {
			// getInt yields 0 when the key is absent, so arguments without this key select the
			// first MetricUnit.
			int type = getArguments().getInt("nm_listdialog_metric");
			for (MetricUnit unit : MetricUnit.values()){
				if (unit.ordinal() == type){
					metricUnit = unit;
					break;
				}
			}
			// metricUnit stays null here and when there are no arguments. onCreateView then shows
			// the error view instead of the list.
			if (metricUnit == null){
				_logger.error("Unknown MetricDialog MetricMode");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Remove titlebar
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		setCancelable(true);

		// getDialog() is null unless the fragment is shown as a dialog. This line needs dialog
		// display.
		getDialog().setCanceledOnTouchOutside(true);

		// Inflate generic dialog_list layout
		View v;
		if (metricUnit == null){
			v = inflater.inflate(LayoutIds.error_view, container);
		}else{
			
			// Inflate generic dialog_list layout
			v = inflater.inflate(LayoutIds.dialog_list, container);

			// Fill with metric items
			TitledSectionMenuItem metricItem = ThemeManager.getInstance().getConfig().getMetricMenu();
			TextView title = (TextView) v.findViewById(ViewIds.dialog_list_title);
			// The menu's layout id is used as a color resource for the title.
			title.setTextColor(this.getResources().getColor(metricItem.getLayoutId()));
			title.setText(getResources().getString(metricItem.GetTitle()));
			ListView detailList = (ListView) v.findViewById(ViewIds.dialog_list_content);
			detailList.setDivider(this.getResources().getDrawable(DrawableIds.divider));
			ArrayList<BaseMenuItem> items = new ArrayList<BaseMenuItem>();
			items.addAll(metricItem.getItems());
			
			// The adapter receives the current unit, so it can tell which row matches the active
			// selection.
			ListItemAdapter Adapter = new ListItemAdapter(items, metricUnit);
			detailList.setAdapter(Adapter);
			
			detailList.setOnItemClickListener(new MetricDialogItemClickListener(this, Adapter));
		}
		return v;
	}
}
