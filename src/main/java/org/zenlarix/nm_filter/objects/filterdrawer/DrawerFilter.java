/*
 * Drives the classic drill-down filter panel. It starts at the root item from the data provider
 * and lists the children of the current item as rows in one vertical container. Row clicks move
 * down a level and goBack moves up. Leaf toggles, range changes and reset publish the root's whole
 * selected id set to the shared click filter state, so the published selection covers the full
 * tree, not one level. Two runnables subscribed on the main thread keep the count text and the
 * published selection in step with the shared filter state. showItem rebuilds the list and the
 * reset button after each change.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.helper.FilterDrawer;
import org.zenlarix.nm_filter.helper.FilterHintHelper;
import org.zenlarix.nm_filter.helper.FilterPanel;
import org.zenlarix.nm_filter.helper.FilterType;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

public class DrawerFilter implements FilterPanel {

	private ImageView resetButton;

	private LinearLayout container;

	/**
	 * Subscribed to currentEntryState. A new instance replaces it on each InitEventListener call.
	 */
	private Runnable rangeChangedRunnable =null;

	private Runnable countRunnable =null;

	/**
	 * Set once this drawer has shown the hint. After that the hint appears again only when the
	 * settings ask to show help always.
	 */
	private boolean helpShown =false;

	final private TextView titleView;

	/**
	 * The level whose children are listed. Only showItem changes it.
	 */
	FilterItem currentItem;

	/**
	 * Top of the tree. Its selected ids are what gets published, and its resettable flag answers
	 * isSelectedByDefault.
	 */
	FilterItem rootItem;

	TextView countView;

	FilterManager filterState =FilterManager.getInstance();

	static Logger _logger = LogManager.getLogger(DrawerFilter.class);

	@Override
	public boolean isSelectedByDefault() {
		return rootItem.isResettable();
	}

	@Override
	public boolean isEnabled() {
		return currentItem.isEnabled();
	}

	/**
	 * Like the visual filter: never the default, so back at the top level clears the panel and
	 * returns to the panel list.
	 */
	@Override
	public boolean isDefaultState() {
		return false;
	}

	public DrawerFilter(View content ) {
		resetButton = (ImageView) content
				.findViewById(ViewIds.filter_drawer_reset);
		countView = (TextView) content
				.findViewById(ViewIds.filter_drawer_count);
		countView.setTextColor(content.getResources().getColor(
				FilterModule.getInstance().getConfig().getCountTextColor()));
		titleView = (TextView) content.findViewById(ViewIds.filter_drawer_title);
		titleView.setText("");
		FilterModule.getInstance().getConfig().setLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

		// If the provider has no root yet, the drawer gets no listeners, no rootItem and no list,
		// and only logs the error.
		currentItem = NMFilter_DataProvider.getInstance().getRoot() ;

		if (currentItem==null)
		{
			_logger.error("You have to set the ROot before!!!");
		}
		else
		{
			// InitEventListener runs the count update once, so the count view has text before the
			// first list is drawn.
			InitEventListener() ;

			this.rootItem =currentItem;

			showItem(rootItem);
		}

	}

	public void refresh()
	{
		showItem(currentItem);
	}

	public void showItem(FilterItem item)
	{
		_logger.trace("SetItem to "+item.GetTitle());
		// Any open hint belongs to the level being left, so it is dismissed first. The button's
		// context must be a Base_ActionBar_Activity or the cast fails.
		FilterHintHelper.dismissHint((Base_ActionBar_Activity) resetButton.getContext() );

		currentItem =item;

		if (currentItem.isTopLevel())
			titleView.setText("");
		else
			titleView.setText(currentItem.GetTitle());

		// The container is created once and then reused, so createView hands out the same object
		// for every level.
		if (container ==null) {
			container = new LinearLayout(resetButton.getContext());
			container.setOrientation(LinearLayout.VERTICAL);
		}
		else
			container.removeAllViews();

		for (final FilterItem child : (ArrayList<FilterItem>) currentItem.getChildren())
		{
			View view ;
			// Special children get the range slider row and the others get a normal entry row. The
			// binder objects fill the inflated view.
			if (child.isSpecial())
			{
				view = View.inflate(container.getContext(), LayoutIds.guide_control_list_filter_special, null);
				new RangeFilterView(view, child, container, container.getContext());
			}
			else
			{
				view = View.inflate(container.getContext(), LayoutIds.guide_control_list_filter_entry, null);
				new FilterEntryViewBinder(view, child, container, container.getContext());
			}

			// items with sub entries open them, the others toggle their selection
			if (child.hasChildren())
			{
				view.setOnClickListener(new ItemClickListener(this, child));
			}
			else
			{
				view.setOnClickListener(new ItemToggleListener(this, child));
			}
			container.addView(view);

			// A one-pixel-high divider with the configured drawable follows every row, the last
			// one included.
			View whiteLine = new View(container.getContext()) ;

			ButtonHelper.setBackground(whiteLine,
					container.getContext().getResources().getDrawable(FilterModule.getInstance().getConfig().getDividerDrawable()));

			container.addView(whiteLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1));
		}

		updateResetVisibility();

		// Hints are offered only below the top level and only when the current item is enabled.
		// The first time, they need help-always or an unseen initial help. After that, help-always
		// alone decides.
		if (!currentItem.isTopLevel())
		{
			if ( !helpShown)
			{
				if ((SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways()
						|| SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(FilterDrawer.class))
						&& isEnabled() )
				{
					FilterHintHelper.showHint(this, (Base_ActionBar_Activity) resetButton.getContext());
					SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(FilterDrawer.class);
					helpShown =true;
				}
			}
			else
			{
				if (SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways()&& isEnabled())
				{
					FilterHintHelper.showHint(this, (Base_ActionBar_Activity) resetButton.getContext());
					SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(FilterDrawer.class);
					helpShown =true;
				}
			}
		}
	}


	@Override
	public void reset()
	{
		if (currentItem !=null)
		{
			// The default state is read before resetting. If the item was already at its default,
			// nothing changed and no selection is published.
			boolean wasDefault = currentItem.isDefaultState();
			currentItem.resetSelection();

			if (! wasDefault) {

				_logger.debug("============ DoReset");
				filterState.clickfilterState.setSelected(
						rootItem.getSelectedIds(), rootItem.isResettable());
			}

			// Redraws the same level so its rows show the reset values.
			showItem(currentItem);
			updateResetVisibility();
		}
		else
		{
			_logger.error("This should not happen");
		}
	}


	@Override
	public boolean goBack()
	{
		boolean b = false;

		// Returns true only when it moved up a level. At the top level, or with no current item,
		// false leaves back handling to the caller.
		if (currentItem != null) {
			if (!currentItem.isTopLevel()) {
				showItem(currentItem.getParent());
				b = true;
			}
		}
		return b;
	}


	/**
	 * Follows the current level's resettable state, not the root's.
	 */
	final void updateResetVisibility()
	{
		if (currentItem.isResettable())
		{
			resetButton.setVisibility(View.VISIBLE);
		}
		else
			resetButton.setVisibility(View.GONE);
	}

	/**
	 * Drops both runnables and calls purge on the three shared states before new runnables are
	 * created and subscribed.
	 */
	public void ResetAllEventlistener() {

		rangeChangedRunnable =null;
		countRunnable =null;

		filterState.selectedIdsState.purge();
		filterState.searchFilterHolder.purge() ;
		filterState.currentEntryState.purge();
	}

	/**
	 * Order matters: clear, create the runnables, subscribe them, then run the count once.
	 * Subscribing before SetAllEventListener would pass null runnables.
	 */
	public void InitEventListener() {

		ResetAllEventlistener();
		SetAllEventListener();
		filterState.selectedIdsState.subscribeOnMain(countRunnable) ;
		filterState.currentEntryState.subscribeOnMain(rangeChangedRunnable);
		countRunnable.run();
	}

	public void SetAllEventListener() {

		rangeChangedRunnable =	new RangeChangedRunnable(this);
		countRunnable =	new CountUpdateRunnable(this);


	}

	@Override
	public FilterType getFilterType() {
		return FilterType.CLASSIC ;
	}

	@Override
	public View createView(Context c) {
		return container;
	}
}
