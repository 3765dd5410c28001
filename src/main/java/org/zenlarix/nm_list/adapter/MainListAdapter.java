/*
 * Supplies rows for a list whose items come, sorted and limited, from MainListModel at
 * construction. Rows are built by item type. The adapter ties itself to two shared publishers:
 * list changes run ItemsChangedRunnable, and selection changes run onSelectionChanged, which
 * copies the selected id into the presenter, scrolls to it and redraws. InitEventListener must be
 * called for these updates to arrive, and ResetAllEventlistener detaches them.
 */
package org.zenlarix.nm_list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.model.ListPresenter;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_list.publish.ListPublisher;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ImageSize;
import org.zenlarix.nm_support.menu.helper.SortMode;

/**
 * Adapter over a mixed list. String items are drawn as section separators, ListEntry items build
 * their own row view, and anything else gets the error view.
 */
public class MainListAdapter extends BaseAdapter {
	static Logger _logger = LogManager.getLogger(MainListAdapter.class);
	/**
	 * These defaults are overwritten by the constructor arguments.
	 */
	private ImageSize imageSize = ImageSize.THUMBNAIL;
	DisplayMode displayMode = DisplayMode.Listview;
	SortMode sortMode = SortMode.LOCALIZEDNAME;
	/**
	 * Mixed list of String separators and ListEntry rows. It is handed out by getItems, so changes
	 * made through that reference show on the next redraw.
	 */
	ArrayList items;
	/**
	 * Provides the no-entries display, the selected id and scrolling to the selected row.
	 */
	ListPresenter presenter;
	private Runnable itemsChangedRunnable = null;
	private Runnable selectedIdRunnable = null;
	/**
	 * Passed to getSortedMainList as maxToShow; what 0 means is decided there.
	 */
	private int limit = 0;

	/**
	 * The mode, image size and sort mode are kept for row building; mode, sort mode and limit also
	 * shape the initial list.
	 */
	public MainListAdapter(DisplayMode mode, ImageSize imageSize, SortMode sortMode, ListPresenter presenter,
			int maxToShow) {
		this.displayMode = mode;
		this.imageSize = imageSize;
		this.sortMode = sortMode;
		this.presenter = presenter;
		this.limit = maxToShow;

		// Daten vorbereiten
		this.items = MainListModel.getInstance().getSortedMainList(this.sortMode, this.displayMode, this.limit);

		// The no-entries state is set once here from the initial list. Later changes go through
		// ItemsChangedRunnable, which repeats this check on the new list.
		int size = items.size();
		if (size == 0) {
			this.presenter.showNoEntries();
		} else {
			this.presenter.hideNoEntries();
		}
	}

	public ArrayList getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows rather than throwing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing, so getView can fall back to
		// the error view.
		return items != null ? (position < items.size() ? items.get(position) : null) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they change when the list is re-sorted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;

		// With no list, a recycled view is returned unchanged, and only a missing one gets the
		// error view.
		if (items == null) {
			_logger.warn("Maybe you forget to set the ListData on the Adapter");
			if (convertView == null) {
				_logger.error("ConvertView == null");
				return View.inflate(parent.getContext(), LayoutIds.error_view, null);
			}
			return convertView;
		}

		Object entry = getItem(position);
		if (entry == null) {
			// Reached for a position past the end or for a null element stored in the list.
			_logger.error("NMListAdapter.getItem(pos " + position + ") returned NULL! " + items.size());
			return View.inflate(parent.getContext(), LayoutIds.error_view, null);
		}

		// Separator
		if (entry instanceof String) {
			String section = (String) entry;

			// Only a view whose tag is a String, as set below, is reused as a separator. Any other
			// view is replaced by a freshly inflated separator, and its background is colored only
			// then.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof String)) {
				convertView = View.inflate(parent.getContext(), LayoutIds.nmlist_separator, null);
				((LinearLayout) convertView.findViewById(ViewIds.nmlist_separator_layout))
						.setBackgroundColor(parent.getContext().getResources()
								.getColor(ListModule.getInstance().getConfig().getSeparatorBackgroundColor()));
			}
			TextView sectionSeparator = (TextView) convertView.findViewById(ViewIds.nmlist_separator_txt);
			// The text color is applied on every bind, while the background is set only when
			// inflating.
			sectionSeparator.setTextColor(
					parent.getResources().getColor(ListModule.getInstance().getConfig().getSeparatorTextColor()));
			sectionSeparator.setText(section);

			// This tag marks the view as a separator for the recycling check above.
			convertView.setTag(section);
			v = convertView;

		} else if (entry instanceof ListEntry) // Einträge
		{
			ListEntry item = (ListEntry) entry;
			// Selection is matched by entry id, not by position, so it follows the entry through a
			// re-sort.
			boolean selected = (item.GetId() == presenter.getSelectedId());

			// All rows share BaseAdapter's single view type, so convertView here may be a recycled
			// separator or error view that the entry receives.
			v = item.getView(position, convertView, parent, this, displayMode, imageSize, selected);
		} else {
			// Fehler, Objekt ist weder String noch vom Typ NMListItem
			v = View.inflate(parent.getContext(), LayoutIds.error_view, null);
		}

		return v;
	}

	/**
	 * This removes every listener from both shared publishers, not only the ones this adapter
	 * added.
	 */
	public void ResetAllEventlistener() {
		// The runnables are dropped, so SetAllEventListener has to run again before anything can
		// be subscribed.
		itemsChangedRunnable = null;
		selectedIdRunnable = null;

		SelectedIdPublisher.getInstance().purge();
		ListPublisher.getInstance().purge();
	}

	@Override
	public void notifyDataSetChanged() {
		// Calls only the base class; onSelectionChanged uses it to redraw every row with its
		// selected flag recomputed.
		super.notifyDataSetChanged();
	}

	public void InitEventListener() {
		// Resetting first keeps repeated calls from registering this adapter twice.
		ResetAllEventlistener();
		SetAllEventListener();
		// Subscribes the runnables just created; subscribing before SetAllEventListener would hand
		// null to the publishers.
		SelectedIdPublisher.getInstance().subscribe(selectedIdRunnable);
		ListPublisher.getInstance().subscribe(itemsChangedRunnable);
	}

	public void SetAllEventListener() {
		itemsChangedRunnable = new ItemsChangedRunnable(this);
		// Runs onSelectionChanged whenever the selected id publisher fires.
		selectedIdRunnable = new Runnable() {
			@Override
			public void run() {
				onSelectionChanged();
			}
		};
	}

	/**
	 * Umspringen an die richtige Position in der Liste, nachdem das selectedItem
	 * sich geaendert hat.
	 */
	public void onSelectionChanged() {
		_logger.debug("ListItemSelectedEvent " + SelectedIdPublisher.getInstance().getSelectedId());
		// set selected id before calling scrollTo...
		if (SelectedIdPublisher.getInstance().getSelectedId() >= 0) {
			// The presenter's id is updated before scrolling, because getView and scrollToSelected
			// both read it from the presenter.
			presenter.setSelectedId(SelectedIdPublisher.getInstance().getSelectedId());
			presenter.scrollToSelected();
		}
		// Runs even for a negative id. For example, a published id of -1 leaves the presenter's
		// selection as it was but still redraws every row.
		this.notifyDataSetChanged();
	}

}
