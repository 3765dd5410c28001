/*
 * Offers a one-choice panel with two fixed modes, favorites and recent lists. createView builds
 * one row per mode, each tagged with its mode, and marks the chosen one with the checked icon.
 * Tapping a row calls toggleMode, which changes the shared static choice, publishes the matching
 * ids through updateSelection and swaps the checkbox icons in place. reset clears the choice and
 * publishes an empty set.
 */
package org.zenlarix.nm_filter.objects.mylists;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashSet;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_filter.helper.FilterPanel;
import org.zenlarix.nm_filter.helper.FilterType;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.recent.DetailLogger;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.FilterMode;
import org.zenlarix.nm_support.util.ImageTints;

public class MyListsFilter implements FilterPanel {

	private final ImageView resetView;

	private static Logger _logger = LogManager.getLogger(MyListsFilter.class);

	private LinearLayout container;

	/**
	 * Context of the view passed to the constructor. Rows are inflated and strings and drawables
	 * loaded with it.
	 */
	private Context appContext;

	/**
	 * Holds FAVORITES then RECENT, filled in the constructor. Rows are drawn in this order.
	 */
	private ArrayList modes = new ArrayList();

	/**
	 * Static, so every instance and every rebuild of the panel share one chosen mode. Null means
	 * no mode is chosen.
	 */
	public static FilterMode selectedMode =null ;

	@Override
	public boolean isSelectedByDefault() {
		return selectedMode !=null;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	/**
	 * Like the visual filter: never the default, so back clears the choice and returns to the
	 * panel list.
	 */
	@Override
	public boolean isDefaultState() {
		return false;
	}

	public MyListsFilter(View content ) {
		appContext =content.getContext()  ;
		resetView = (ImageView) content
				.findViewById(ViewIds.filter_drawer_reset);
		FilterModule.getInstance().getConfig().setLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

		modes.add(FilterMode.FAVORITES);
		modes.add(FilterMode.RECENT);
	}

	@Override
	public View createView(Context c) {

		// Without a context, an error view is inflated from the app-wide context instead of the
		// list.
		if (c ==null)
			return View.inflate(AppContext.getInstance(), LayoutIds.error_view, null);

		if (container ==null) {
			container = new LinearLayout(c);
			container.setOrientation(LinearLayout.VERTICAL);
		}
		else
			container.removeAllViews();

		_logger.trace("GotSelected FilterModes: "+selectedMode);

		// The reset view is shown only while a mode is chosen.
		if (isSelectedByDefault())
			resetView.setVisibility(View.VISIBLE);
		else
			resetView.setVisibility(View.GONE);

		// Only in a left-and-right navigation activity: touching the filter scroll view closes the
		// right menu.
		if (c instanceof Base_LeftAndRightNavigation_Activity )
		{
			Base_LeftAndRightNavigation_Activity activity =(Base_LeftAndRightNavigation_Activity) c;

			View contentView = activity.findViewById(ViewIds.nmbase_filter_content_scrollview);

			contentView.setOnTouchListener(new NavigationTouchListener(this, activity));
		}


		for (final FilterMode mode : (ArrayList<FilterMode>) modes)
		{
			View entry = View.inflate(appContext, LayoutIds.mylists_filter_entry, null);

			// Pressed and focused share the pressed background. The empty state set comes last as
			// the fallback because a StateListDrawable uses the first state that matches.
			StateListDrawable drw =new StateListDrawable();
			drw.addState(new int[] {android.R.attr.state_pressed},
					DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getPressedBackground(),c));
			drw.addState(new int[] {android.R.attr.state_focused},
					DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getPressedBackground(),c));
			drw.addState(new int[] {},
					DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getDefaultBackground(),c));

			ButtonHelper.setBackground(entry
					.findViewById(ViewIds.mylists_filter_entry_wrapper_for_color), drw );

			TextView title = (TextView) entry
					.findViewById(ViewIds.mylists_filter_entry_title);
			ImageView icon = (ImageView) entry
					.findViewById(ViewIds.mylists_filter_entry_icon);

			// Modes other than FAVORITES and RECENT get no title or icon.
			switch (mode)
			{
				case FAVORITES: title.setText(appContext.getString(StringResourceIds.nmmenu_guide_favorites));
					icon.setImageDrawable(appContext.getResources().getDrawable(DrawableIds.actionbar_ico_fav));
					break;
				case RECENT:    title.setText(appContext.getString(StringResourceIds.nmmenu_guide_recent));
					icon.setImageDrawable(appContext.getResources().getDrawable(DrawableIds.actionbar_ico_recent));
					break;
				default: break;
			}

			ImageTints.setTintColor(icon, ColorResources.nmfilter_icon_color);

			ImageView third = (ImageView) entry
					.findViewById(ViewIds.mylists_filter_entry_checkbox);

			if ( isModeSelected(mode))
			{
				third.setImageDrawable(appContext.getResources().getDrawable(FilterModule.getInstance().getConfig().getCheckedIcon()));
			}
			else
			{
				third.setImageDrawable(appContext.getResources().getDrawable(FilterModule.getInstance().getConfig().getUncheckedIcon()));
			}

			title.setTextColor(appContext.getResources().getColor(FilterModule.getInstance().getConfig().getEntryTextColor()));

			entry.setOnClickListener(new FilterModeClickListener(this, mode));
			// The tag lets toggleMode find this row with findViewWithTag.
			entry.setTag(mode);
			container.addView(entry);
		}

		return container;
	}

	/**
	 * Choosing the chosen mode again clears it, and choosing another replaces it. Null then
	 * FAVORITES gives FAVORITES, FAVORITES again gives null, and FAVORITES then RECENT gives
	 * RECENT. createView must have built the container first.
	 */
	public boolean toggleMode(FilterMode mode)
	{
		if (selectedMode ==null)
		{
			selectedMode =mode;
		}
		else
		{
			if ( selectedMode.equals(mode))
			{
				selectedMode =null;
			}
			else
				selectedMode =mode;
		}

		updateSelection();

		// Only the checkbox icons change in place; the rows are not rebuilt.
		for (final FilterMode mi : (ArrayList<FilterMode>) modes)
		{
			View myView = container.findViewWithTag(mi);

			if (myView !=null)
			{
				ImageView third = (ImageView) myView
						.findViewById(ViewIds.mylists_filter_entry_checkbox);

				if ( isModeSelected(mi))
				{
					third.setImageDrawable(appContext.getResources().getDrawable(FilterModule.getInstance().getConfig().getCheckedIcon()));
				}
				else
				{
					third.setImageDrawable(appContext.getResources().getDrawable(FilterModule.getInstance().getConfig().getUncheckedIcon()));
				}

			}
		}

		return false;
	}


	public boolean isModeSelected(FilterMode m)
	{
		return selectedMode != null ? selectedMode.equals(m) : false;
	}

	public void updateSelection()
	{
		// With no mode chosen, an empty set is published with hasSelection false.
		HashSet set = new HashSet() ;

		boolean hasSelection =false;

		if (selectedMode !=null)
		{
			hasSelection =true;

			switch (selectedMode)
			{
				// RECENT takes the ids the detail logger returns, and FAVORITES takes the favorite
				// ids from the theme config.
				case RECENT:	set.addAll(DetailLogger.getRecent(appContext)); break;
				case FAVORITES: set.addAll(ThemeManager.getInstance().getConfig().getFavorites().getIds()); break;
				default: break;
			}
		}

		ClickfilterSelectionState.getInstance().setSelected(set, hasSelection);

		if (hasSelection)
			resetView.setVisibility(View.VISIBLE);
		else
			resetView.setVisibility(View.GONE);
	}

	@Override
	public void reset()
	{
		// Clearing the static mode and publishing makes the selection empty and hides the reset
		// view.
		selectedMode =null;
		updateSelection();
	}

	@Override
	public boolean goBack() {
		// The panel has no sub-levels, so it does not handle back.
		return false;
	}

	@Override
	public FilterType getFilterType() {
		return FilterType.MYLISTS ;
	}

}
