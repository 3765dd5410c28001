/*
 * Builds and drives the filter panel in the activity's right-side menu, which shows either a list
 * of the available filters or the view of one chosen filter. The constructor finds the top bar and
 * content views, builds the filter list and wires the back and reset buttons. It then preselects
 * the first filter that reports isSelectedByDefault and draws. currentFilter is the shared state:
 * null means the list is shown, and otherwise that filter's view is shown. Row clicks and the back
 * and reset buttons change it through the package listener classes, and refresh redraws whichever
 * view applies.
 */
package org.zenlarix.nm_filter.helper;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.objects.filterdrawer.DrawerFilter;
import org.zenlarix.nm_filter.objects.mylists.MyListsFilter;
import org.zenlarix.nm_filter.objects.visual_filter.VisualFilterController;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.util.ImageTints;

public class FilterDrawer {
	private static Logger _logger =
			LogManager.getLogger(FilterDrawer.class);

	private View topBar;
	private ImageView resetButton;
	private ImageView backButton;
	private LinearLayout contentLayout;
	private TextView titleView;
	private Base_LeftAndRightNavigation_WithActionBarItems_Activity activity;
	/**
	 * Holds FilterItem objects in display order; the constructor replaces this initial list.
	 */
	private ArrayList filters = new ArrayList();
	/**
	 * Holds the classes of filters whose tip has already been shown by this drawer instance.
	 */
	private HashSet shownFilterClasses = new HashSet();

	public FilterDrawer(
			Base_LeftAndRightNavigation_WithActionBarItems_Activity activity) {

		this.activity = activity;

		// The top bar must be found first, because the title and both buttons are looked up inside
		// it and every filter is built from it.
		topBar = activity.findViewById(ViewIds.nmbase_filter_topbar);
		topBar.setBackgroundColor(topBar.getResources().getColor(
				FilterModule.getInstance().getConfig()
				.getTopBarColor()));

		contentLayout =
				(LinearLayout) activity.findViewById(ViewIds.nmbase_filter_content);
		// Clears any views left in the content area before the first draw.
		contentLayout.removeAllViews();

		titleView =
				(TextView) topBar.findViewById(ViewIds.filter_drawer_title);
		titleView.setTextColor(activity.getResources().getColor(
				FilterModule.getInstance().getConfig()
				.getTitleColor()));
		titleView.setText("");

		filters = new ArrayList();

		ArrayList filterTypes =
				FilterModule.getInstance().loadVisualFilters();
		// The visual filter entry goes first in the list, and only when at least one visual filter
		// type is loaded; a null or empty result leaves it out.
		if (filterTypes != null && filterTypes.size() > 0) {
			filters.add(new VisualFilterController(topBar));
		}

		filters.add(new DrawerFilter(topBar));
		filters.add(new MyListsFilter(topBar));

		activity.GetRightMenuView().setOnTouchListener(
				new FilterDrawerTouchListener(this, activity));

		setupButtons();

		Iterator iterator = filters.iterator();
		FilterItem filterItem;
		// Only the first filter that asks to be selected by default becomes current; if there is
		// none, currentFilter stays null and the list is drawn.
		while (iterator.hasNext()) {
			filterItem = (FilterItem) iterator.next();
			if (filterItem.isSelectedByDefault()) {
				setCurrentFilter(filterItem);
				break;
			}
		}

		// Must follow the preselection loop, since it chooses between the list and a filter view
		// by looking at currentFilter.
		refresh();
	}

	private void setupButtons() {
		backButton =
				(ImageView) topBar.findViewById(ViewIds.filter_drawer_back);
		
		// StateListDrawable uses the first state set that matches, so the pressed and focused
		// entries come before the empty set, which acts as the fallback.
		StateListDrawable backDrawable = new StateListDrawable();

		backDrawable.addState(new int[] {android.R.attr.state_pressed},
				DrawableUtils.loadDrawable(
						FilterModule.getInstance().getConfig().getBackActiveColor(),
						topBar.getContext()));
		backDrawable.addState(new int[] {android.R.attr.state_focused},
				DrawableUtils.loadDrawable(
						FilterModule.getInstance().getConfig().getBackActiveColor(),
						topBar.getContext()));
		backDrawable.addState(new int[] {},
				DrawableUtils.loadDrawable(
						FilterModule.getInstance().getConfig().getBackColor(),
						topBar.getContext()));

		backButton.setImageDrawable(backDrawable);
		
		backButton.setOnClickListener(new FilterDrawerBackListener(this));

		resetButton =
				(ImageView) topBar.findViewById(ViewIds.filter_drawer_reset);

		StateListDrawable resetDrawable = new StateListDrawable();

		resetDrawable.addState(new int[] {android.R.attr.state_pressed},
				DrawableUtils.loadDrawable(
						FilterModule.getInstance().getConfig().getResetActiveColor(),
						topBar.getContext()));
		resetDrawable.addState(new int[] {android.R.attr.state_focused},
				DrawableUtils.loadDrawable(
						FilterModule.getInstance().getConfig().getResetActiveColor(),
						topBar.getContext()));
		resetDrawable.addState(new int[] {},
				DrawableUtils.loadDrawable(
						FilterModule.getInstance().getConfig().getResetColor(),
						topBar.getContext()));
		resetButton.setImageDrawable(resetDrawable);

		resetButton.setOnClickListener(new FilterDrawerResetListener(this));
	}

	/**
	 * Lists all filters to be shown to the user. Should be called after the current filter has been cleared.
	 */
	private void showFilterList() {
		contentLayout.removeAllViews();

		titleView.setText("");

		// The list has no filter to reset or leave, so reset is removed from the layout, while
		// back is hidden but keeps its space.
		resetButton.setVisibility(View.GONE);

		backButton.setVisibility(View.INVISIBLE);

		FilterItem filterItem;
		View filterListItem;
		TextView titleTextView;
		TextView subtitleTextView;

		FilterTips.onFilterListShown(activity);

		Iterator iterator = filters.iterator();
		while (iterator.hasNext()) {
			filterItem = (FilterItem) iterator.next();

			// Each filter gets a freshly inflated row, so rebuilding the list never reuses old
			// rows.
			filterListItem =
					View.inflate(activity,
							LayoutIds.filter_entry, null);

			titleTextView =
					(TextView) filterListItem.findViewById(ViewIds.nmbase_filter_text);
			subtitleTextView =
					(TextView) filterListItem.findViewById(ViewIds.nmbase_filter_subtext);
			View filterListItemWrapper =
					filterListItem.findViewById(ViewIds.nmbase_filter_wrapper);

			titleTextView.setText(filterItem.getFilterType().GetTitle());
			titleTextView.setTextColor(contentLayout.getResources().getColor(
					FilterModule.getInstance().getConfig()
					.getItemTitleColor()));
			subtitleTextView.setTextColor(contentLayout.getResources().getColor(
					FilterModule.getInstance().getConfig()
					.getItemSubtitleColor()));

			ImageView arrowImageView =
					(ImageView) filterListItem.findViewById(ViewIds.nmbase_filter_arrow);
			arrowImageView.setImageDrawable(DrawableUtils.loadDrawable(
					FilterModule.getInstance().getConfig()
					.getArrowColor(),
					contentLayout.getContext()));

			// GetSubtitle must not return null here; an empty subtitle hides the subtitle view
			// entirely.
			if (!filterItem.getFilterType().GetSubtitle().equals("")) {
				subtitleTextView.setText(filterItem.getFilterType().GetSubtitle());
				subtitleTextView.setVisibility(View.VISIBLE);
			}
			else {
				subtitleTextView.setVisibility(View.GONE);
			}

			StateListDrawable d = new StateListDrawable();

			d.addState(new int[] {android.R.attr.state_pressed},
					DrawableUtils.loadDrawable(
							FilterModule.getInstance().getConfig()
							.getItemPressedColor(),
							contentLayout.getContext()));
			d.addState(new int[] {android.R.attr.state_focused},
					DrawableUtils.loadDrawable(
							FilterModule.getInstance().getConfig()
							.getItemPressedColor(),
							contentLayout.getContext()));
			d.addState(new int[] {},
					DrawableUtils.loadDrawable(
							FilterModule.getInstance().getConfig()
							.getItemColor(),
							contentLayout.getContext()));

			ButtonHelper.setBackground(filterListItemWrapper, d);

			ImageView imageView =
					(ImageView) filterListItem.findViewById(ViewIds.nmbase_filter_icon);
			imageView.setImageDrawable(
					filterItem.getFilterType().GetIcon());

			ImageTints.setTintColor(imageView,
					ColorResources.nmfilter_icon_color);

			// Clicking a row makes its filter current and switches the content to that filter's
			// view.
			filterListItem.setOnClickListener(
					new FilterItemClickListener(this, filterItem));

			contentLayout.addView(filterListItem);
		}
	}

	/**
	 * Only stores the filter, so callers must call showCurrentFilter or refresh to redraw; null
	 * returns the drawer to list mode on the next refresh.
	 */
	final void setCurrentFilter(FilterItem filterItem) {
		this.currentFilter = filterItem;
	}

	/**
	 * Shows the contents of the currently active filter.
	 */
	final void showCurrentFilter() {

		// currentFilter must be non-null here. The filter's view is created anew on each call,
		// which is how the reset listener shows the reset selection.
		contentLayout.removeAllViews();

		contentLayout.addView(currentFilter.createView(activity));

		backButton.setVisibility(View.VISIBLE);

		// A tip is shown at most once per filter class while this drawer exists
		if (!shownFilterClasses.contains(
				currentFilter.getClass())
				&& (SettingsHolder.getInstance()
						.getSettings().getSettingsStore().isShowHelpAlways()
				|| SettingsHolder.getInstance()
						.getSettings().getSettingsStore()
						.hasNotSeenInitialHelp(FilterDrawer.class))) {

			FilterTips.showTip(
					currentFilter, activity);

			// Marking help as seen means that, unless show-help-always is on, only the first
			// filter opened gets a tip: opening A and then B shows a tip for A alone.
			SettingsHolder.getInstance()
			.getSettings().getSettingsStore()
			.markInitialHelpSeen(FilterDrawer.class);

			shownFilterClasses.add(currentFilter.getClass());
		}
	}

	/**
	 * Redraws the filters or the current filter contents (depending upon whether or not
	 * we are currently within a filter).
	 */
	public void refresh() {
		if (currentFilter == null) {
			showFilterList();
		}
		else {
			showCurrentFilter();
		}
	}

	/**
	 * Package-visible so that the reset listener can read it; null means the filter list is
	 * showing.
	 */
	FilterItem currentFilter;

	/**
	 * Called when the back button is pressed.
	 * 
	 * @return true if event was handled by this drawer
	 */
	public boolean onBackPressed() {
		boolean handled = true;
		boolean clearedFilter = false;

		if (currentFilter != null) {

			// A panel with levels of its own steps back one level first.
			if (currentFilter instanceof FilterPanel && ((FilterPanel) currentFilter).goBack()) {
				return handled;
			}

			// Back leaves the filter for the filter list. A selection that differs from the
			// default is reset first; a filter already in its default state is left as it is.
			if (!currentFilter.isDefaultState()) {
				currentFilter.reset();
			}
			clearedFilter = true;

			if (clearedFilter) {
				// Clearing the current filter makes refresh draw the list again.
				setCurrentFilter(null);
				refresh();
			}

		}
		else {
			// This is the only case that returns false, since the list is already shown and the
			// caller handles back itself.
			handled = false;
		}

		return handled;
	}

}
