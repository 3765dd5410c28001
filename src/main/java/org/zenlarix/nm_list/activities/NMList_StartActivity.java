/*
 * Builds the main screen, where a ListPresenter over the list container is driven by the buttons
 * and the grid checkbox through listeners in this package. The presenter is kept in a static
 * field, so those listeners and the other activity reach it without holding this activity.
 * setupList replaces the presenter, and onResume refreshes it so edits made on the other screen
 * appear on return.
 */
package org.zenlarix.nm_list.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_list.model.ListPresenter;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ImageSize;
import org.zenlarix.nm_support.menu.helper.SortMode;

public class NMList_StartActivity extends Activity {
	/**
	 * Null until the first onCreate, and replaced by a new instance each time the display mode is
	 * toggled.
	 */
	public static ListPresenter presenter;
	static Logger _logger = LogManager.getLogger(NMList_StartActivity.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.nmlist_main);

		setupList(DisplayMode.Listview, ImageSize.SMALL, SortMode.LOCALIZEDNAME);

		// On Clicks, auf H&auml;ndler umbiegen

		bindListeners();
	}

	/**
	 * Creates a new presenter on each call instead of reconfiguring the old one, so anything that
	 * still holds the old presenter no longer affects the screen.
	 */
	public void setupList(DisplayMode mode, ImageSize size, SortMode sortMode) {

		// Presenter anlegen
		presenter = new ListPresenter((LinearLayout) findViewById(ViewIds.nmlist_listcontainer), mode, size, sortMode,
				0, null);
	}

	public void bindListeners() {

		findViewById(ViewIds.nmlist_changeActivity).setOnClickListener(new StartToOtherClickListener(this));

		findViewById(ViewIds.nmlist_changeItem).setOnClickListener(new RandomItemClickListener(this));

		findViewById(ViewIds.nmlist_refreshList).setOnClickListener(new RefreshClickListener(this));

		CheckBox gridViewCheckBox = (CheckBox) findViewById(ViewIds.nmlist_listgrid);
		// Syncs the checkbox to the presenter's mode before its listener is attached, so this
		// setChecked cannot trigger a rebuild of the list.
		switch (presenter.getDisplayMode()) {
		case Gridview:
			gridViewCheckBox.setChecked(true);
			break;
		case Listview:
			gridViewCheckBox.setChecked(false);
			break;
		default:
			break;
		}
		gridViewCheckBox.setOnCheckedChangeListener(new GridToggleListener(this));

		Button imgSizeButton = (Button) findViewById(ViewIds.nmlist_imgsize);
		imgSizeButton.setOnClickListener(new ImageSizeClickListener(this, imgSizeButton));
	}

	/**
	 * Posts the column calculation instead of running it now, so it reads the grid's measured
	 * width after the pending layout pass.
	 */
	public static void setGridColumns(final GridView gridView, final int thumbSize) {
		gridView.post(new GridColumnsRunnable(gridView, thumbSize));
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onDataChanged();
	}

}
