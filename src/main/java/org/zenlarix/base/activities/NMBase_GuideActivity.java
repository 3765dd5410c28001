/*
 * Runs the guide screen. It shows a list of species or recipes, and in landscape a detail pane
 * beside it, with a filter drawer on the right and an action bar menu. onCreate reads the display,
 * list and sort modes from the intent extras, falling back to defaults, and then builds the
 * filter, the list and the detail in initViews. The list, detail pane and menu talk through shared
 * singletons such as SelectedIdPublisher, SelectedIdsState, TextSearchState and the navigators.
 * SetAllEventListener creates the Runnable listeners, InitEventListener subscribes them, and
 * ResetAllEventlistener clears them. The Guide* helper classes receive this activity and call back
 * into its package-level methods.
 */
package org.zenlarix.base.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.SortDialog;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.helper.TwoListsListener;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.activities.NMDetail_DetailActivity;
import org.zenlarix.detail.activities.NMDetail_ViewPagerActivity;
import org.zenlarix.detail.handlers.DetailUi;
import org.zenlarix.detail.selection.NextNavigator;
import org.zenlarix.detail.selection.PreviousNavigator;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_filter.state.FilterEnabledState;
import org.zenlarix.nm_filter.state.SelectedIdsState;
import org.zenlarix.nm_filter.state.TextSearchState;
import org.zenlarix.nm_filter.helper.FilterDrawer;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_filter.objects.filterdrawer.DrawerFilter;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.model.ListPresenter;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.events.EventBus;
import org.zenlarix.nm_support.listdialog.ListDialogFragment;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.menu.helper.ImageSize;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.helper.ListMode;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_sightings.callbacks.SortModeCallback;
import org.zenlarix.detail.sounds.DetailView;

public class NMBase_GuideActivity extends Base_LeftAndRightNavigation_WithActionBarItems_Activity implements TwoListsListener, DetailView, SortModeCallback
{
	Logger logger = LogManager.getLogger(NMBase_GuideActivity.class);

	/**
	 * Runnable subscribers created in SetAllEventListener and subscribed to the shared publishers
	 * in InitEventListener. ResetAllEventlistener sets them back to null.
	 */
	private Runnable menuEventListener;
	private Runnable favoritesChangedListener;
	private Runnable filterChangedListener;
	private Runnable selectedItemListener;
	private Runnable filterStateListener;
	private Runnable nextItemListener;
	private Runnable previousItemListener;
	private Runnable filterCategoryListener;

	/**
	 * The list and detail presenters are replaced whenever they are rebuilt. The old instance has
	 * its listeners reset first so it stops reacting to shared events.
	 */
	ListPresenter listUi;
	DrawerFilter filterUi;
	DetailUi detailUi;

	private LinearLayout listContent;
	private View filterTopBar;
	private SortMode sortMode;
	ImageSize imageSize;
	DisplayMode displayMode;
	ListMode listMode;
	private LinearLayout listWeightLayout;
	private LinearLayout detailWeightLayout;
	SearchView searchView;
	/**
	 * Selects the list content. 0 maps to the guide root type, title and icon, 1 to recipes. When
	 * it is 1, the list mode is forced to ALLSPECIES.
	 */
	int listType = 0;
	/**
	 * Filter names gathered from the recipe entries by loadFilterLists. They stay null until its
	 * first call and are never rebuilt afterwards.
	 */
	ArrayList mushroomFilterNames;
	ArrayList recipeFilterNames;

	/**
	 * The current two-list selection from onSelectionChanged. It is mirrored into MainListModel's
	 * static filter before each list rebuild.
	 */
	String filterValue = null;
	Integer filterId = null;
	private String selectedFilter = null;
	private boolean isPaused = false;
	private boolean configurationChanged = false;
	/**
	 * Counts failed passes of initDetailUi so its retry stops after a fixed number of tries.
	 */
	private int detailInitAttempts = 0;
	private boolean isInitialized = false;
	private String savedQuery = "";
	private String pendingQuery = "";

	/**
	 * Created once in initFilterUi and reused. onResume refreshes it, and onBackPressed gives it
	 * the first chance to handle back while the right drawer is open.
	 */
	private FilterDrawer filterHelper;
	private Integer openedMenuFeatureId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The content view is set before the superclass runs its own setup.
		setContentView(LayoutIds.nmbase_main);

		super.onCreate(savedInstanceState);
		// Clears any filter left in MainListModel's static state from an earlier visit, so the
		// list starts unfiltered.
		filterValue = null;
		filterId = null;
		MainListModel.setFilterValue(filterValue);
		MainListModel.setFilterType(filterId);

		if (getIntent().getExtras() != null)
		{
			if (getIntent().getExtras().containsKey("nmbase_selected_filter"))
			{
				selectedFilter = getIntent().getExtras().getString("nmbase_selected_filter");
			}

			try
			{
				// DisplayMode.valueOf throws on a missing extra (null name) or an unknown name.
				// Both cases are caught and fall back to Listview. For example, an extra of
				// "Tiles" that matches no constant gives Listview.
				displayMode = DisplayMode.valueOf(getIntent().getExtras().getString("nmbase_displaymode"));
			}
			catch (Exception ex)
			{
				logger.warn("Didnt get DisplayMode from Intent.GetExtras");
				displayMode = DisplayMode.Listview;
			}
			try
			{
				imageSize = ImageSize.valueOf(getIntent().getExtras().getString("nmbase_imagesize"));
			}
			catch (Exception ex)
			{
				logger.warn("Didnt get ImageSize from Intent.GetExtras");
				imageSize = ImageSize.THUMBNAIL;
			}
			try
			{
				// The sort mode is taken from the stored settings, not from the intent. If reading
				// it throws, LOCALIZEDNAME is used.
				sortMode = SettingsHolder.getInstance().getSettings().getSettingsStore().getGuideSortMode();

			}
			catch (Exception ex)
			{
				logger.warn("Didnt get SortMode from Intent.GetExtras");
				sortMode = SortMode.LOCALIZEDNAME;
			}
			try
			{
				// If the extra is missing or unknown, valueOf throws before showMessage runs, so
				// the message is only sent for a valid mode.
				listMode = ListMode.valueOf(getIntent().getExtras().getString("nmbase_listmode"));
				ErrorReporter.showMessage(this, "guide", "open_mode", listMode.name());
			}
			catch (Exception ex)
			{
				logger.warn("Didnt get ListMode from Intent.GetExtras");
				listMode = ListMode.IDENTIFY;
			}
			try
			{
				// Bundle.getInt returns 0 when the key is absent, so a missing extra gives the
				// guide list type. A value of 1 overrides whatever list mode was read just above.
				listType = getIntent().getExtras().getInt("show_listtype");
				if (listType == 1)
				{
					listMode = ListMode.ALLSPECIES;
				}
			}
			catch (Exception ex)
			{
				logger.warn("Didnt get ListType from Intent.GetExtras");
				listType = 0;
			}
		}
		else
		{
			logger.warn("You didnt started Guide with Parameters... Set to Default!");
			listMode = ListMode.IDENTIFY;
			sortMode = SettingsHolder.getInstance().getSettings().getSettingsStore().getGuideSortMode();
			imageSize = ImageSize.THUMBNAIL;
			displayMode = DisplayMode.Listview;
			listType = 0;
		}

		initViews();
		// Clears any search text carried over from an earlier screen, so the first menu
		// preparation starts with an empty query.
		GetDrawerLayout().setFocusableInTouchMode(false);
		TextSearchState.getInstance().setText("");
	}

	public void postDelayedUpdate()
	{
		// Posts GuideShowHelp to the drawer layout with a 50 ms delay, so it runs after the
		// current UI work on the main thread.
		GetDrawerLayout().postDelayed(new GuideShowHelp(this), 50L);
	}

	@Override
	public void onResume()
	{
		// Applies the chosen content language before the list selection and layout refresh below
		// use any resources.
		UpdateContentLanguage(this);

		// Select first item
		selectDefaultListItem();

		postLayoutRefresh();

		// In IDENTIFY mode, a pending EventBus flag means favourites changed while another screen
		// was showing. The list is rebuilt and the flag cleared so the change is not handled
		// twice.
		if (listMode == ListMode.IDENTIFY && EventBus.getInstance().isPending())
		{
			logger.debug("Fav Has Changed during last ListView!");
			EventBus.getInstance().clearPending();
			refreshListByMode();
		}
		super.onResume();
		if (null != filterHelper)
		{
			filterHelper.refresh();
		}
		switch (listMode)
		{
		case IDENTIFY:
			// Opens the filter drawer automatically on the first IDENTIFY visit, unless a filter
			// was preselected through the intent. openFilterDrawer(true) records it as seen, so
			// this happens once.
			if (!hasSeenFilterDrawer() && selectedFilter == null)
			{
				openFilterDrawer(true);
			}
			break;
		}
		loadFilterLists(); 
		// Help is posted when the settings ask for it always, or when this screen's initial help
		// has not been seen yet.
		if(SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways() || SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(NMBase_GuideActivity.class))
		{
			postDelayedUpdate();

		} 
	}
	/**
	 * Builds the two filter-name lists from the items of list type 1, only on the first call.
	 * Subtitles feed the recipe names. Secondary text is split on commas into the other list,
	 * skipping empty pieces without trimming, so "A,,B" yields "A" and "B", while "A, B" yields
	 * "A" and " B". HashSets remove duplicates, a fixed first entry is added to each list, and
	 * each list is sorted. With no list provider, both lists stay empty but non-null.
	 */
	public void loadFilterLists()
	{
		if(recipeFilterNames == null)
		{
			recipeFilterNames = new ArrayList();
			mushroomFilterNames = new ArrayList();

			HashSet<String> recipeSet = new HashSet();
			HashSet<String> mushroomSet = new HashSet();
			if (ListModule.getInstance().getConfig().getListProvider() != null)
			{
				ArrayList<ListEntry> recipeEntries = (ArrayList<ListEntry>) ListModule.getInstance().getConfig().getListProvider().getItems(1);

				for (ListEntry e : recipeEntries)
				{
					if (e.getSubtitle() != null && !e.getSubtitle().equals(""))
					{
						recipeSet.add(e.getSubtitle());
					}	
					if(e.getSecondaryText() != null && e.getSecondaryText().length() > 0)
					{
						if(e.getSecondaryText().contains(","))
						{
							String [] mushrooms = e.getSecondaryText().split(",");
							if(mushrooms != null && mushrooms.length > 0)
							{
								for(String s : mushrooms)
								{
									if(!s.equals(""))
									{
										mushroomSet.add(s);
									}
								}
							}
						}
						else
						{
							mushroomSet.add(e.getSecondaryText());
						}
					}
				}
				recipeFilterNames.clear();
				recipeFilterNames.add("Alle Rezepte");
				recipeFilterNames.addAll(recipeSet);
				Collections.sort(recipeFilterNames);

				mushroomFilterNames.clear();
				mushroomFilterNames.add("Alle - Mischpilzgerichte");
				mushroomFilterNames.addAll(mushroomSet);
				Collections.sort(mushroomFilterNames);
			}
		}

	}

	@Override
	public void onDestroy()
	{
		// The detail pane's sound players are freed here, not on pause, since nothing loads them
		// again on resume.
		if (detailUi != null)
		{
			detailUi.releasePlayers();
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// Only per-pause work is stopped: the detail pane's bindings and pending image loads.
		// Sound players are released in onDestroy.
		super.onPause();
		isPaused = true;

		if (detailUi != null)
		{
			detailUi.clearBindings();
			detailUi.stopImageLoads();
		}

	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Rebuilds the split weights for the new orientation without recreating the activity.
		configurationChanged = true;
		super.onConfigurationChanged(newConfig);
		updateLayoutForOrientation();

	}

	@Override
	@SuppressWarnings("deprecation")
	public void UpdateContentLanguage(Context context)
	{
		// Update Filter Language first
		FilterModule.getInstance().getConfig().setCurrentLocale(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
		// Refresh the tree to have the new language values
		NMFilter_DataProvider.getInstance().refreshTree();

		if (null != context)
		{
			Resources resources = context.getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			android.content.res.Configuration conf = resources.getConfiguration();
			// The resources configuration is only updated when its locale differs from the chosen
			// content locale, so repeated resumes do not cause needless updates.
			if (!conf.locale.equals(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()))
			{
				conf.locale = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();
				resources.updateConfiguration(conf, dm);
			}

		}
		else
		{
			logger.error("Cannot update content language in NMBase_GuideActivity, Context is NULL");
		}
	}

	/**
	 * Shows the list and detail side by side at a 40/60 weight split, or gives the list the full
	 * 100 and hides the detail. The detail presenter is created lazily the first time the split is
	 * enabled.
	 */
	private void setSplitLayout(boolean enabled)
	{
		if (enabled)
		{
			((LinearLayout.LayoutParams) listWeightLayout.getLayoutParams()).weight = 40;
			((LinearLayout.LayoutParams) detailWeightLayout.getLayoutParams()).weight = 60;
			detailWeightLayout.setVisibility(View.VISIBLE);
			if (detailUi == null)
			{
				initDetailUi();
			}
		}
		else
		{
			((LinearLayout.LayoutParams) listWeightLayout.getLayoutParams()).weight = 100;
			((LinearLayout.LayoutParams) detailWeightLayout.getLayoutParams()).weight = 0;
			detailWeightLayout.setVisibility(View.GONE);
		}

		postLayoutRefresh();
	}

	/**
	 * Applies the same split as setSplitLayout, but chosen by orientation: landscape splits,
	 * portrait shows only the list. It then invalidates the options menu so PrepareActionBarMenu
	 * re-evaluates the landscape-only items.
	 */
	private void updateLayoutForOrientation()
	{
		if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
		{
			((LinearLayout.LayoutParams) listWeightLayout.getLayoutParams()).weight = 40;
			((LinearLayout.LayoutParams) detailWeightLayout.getLayoutParams()).weight = 60;
			detailWeightLayout.setVisibility(View.VISIBLE);
			if (detailUi == null)
			{
				initDetailUi();
			}
		}
		else
		{
			((LinearLayout.LayoutParams) listWeightLayout.getLayoutParams()).weight = 100;
			((LinearLayout.LayoutParams) detailWeightLayout.getLayoutParams()).weight = 0;
			detailWeightLayout.setVisibility(View.GONE);
		}

		postLayoutRefresh();
		invalidateOptionsMenu();

	}

	private void postLayoutRefresh()
	{
		// View.post defers GuideGridViewRunnable until the main thread handles the queued message,
		// after the weight changes have been applied.
		detailWeightLayout.post(new GuideGridViewRunnable(this));
	}

	/**
	 * The order matters. The list must exist and have a default selection before initDetailUi
	 * runs, because initDetailUi reads the selected id from the list first.
	 */
	public void initViews()
	{
		listWeightLayout = (LinearLayout) findViewById(ViewIds.nmbase_list_weight_layout);
		detailWeightLayout = (LinearLayout) findViewById(ViewIds.nmbase_detail_weight_layout);
		listContent = (LinearLayout) findViewById(ViewIds.nmbase_listcontent);
		listContent.setBackgroundColor(getResources().getColor(
				ThemeManager.getInstance().getConfig().getListBackgroundColor()));
		
		filterTopBar = (View) findViewById(ViewIds.nmbase_filter_topbar);

		// Initialize List- and Detailviews
		initFilterUi();
		initListUi();
		selectDefaultListItem();
		initDetailUi();

		updateLayoutForOrientation();

	}

	/**
	 * Picks the id to show from the first usable source. It tries the list's selection first, then
	 * the existing detail's id when the publisher holds none (negative), then the publisher's id.
	 * If none is available, it reselects the default list item and retries.
	 */
	private void initDetailUi()
	{
		logger.trace("InitDetailUi");

		if (listUi != null && listUi.getSelectedId() > 0)
		{
			logger.info("InitDetailUi from ListUi: " + listUi.getSelectedId());
			showDetailForId(listUi.getSelectedId());
			detailInitAttempts = 0;
		}
		else if (detailUi != null && detailUi.GetId() > 0 && SelectedIdPublisher.getInstance().getSelectedId() < 0)
		{
			logger.info("InitDetailUi from DetailUi: " + detailUi.GetId());
			showDetailForId(detailUi.GetId());
			detailInitAttempts = 0;
		}
		else if (SelectedIdPublisher.getInstance().getSelectedId() > 0)
		{
			logger.info("InitDetailUi from ListItemSelectedEvent: " + SelectedIdPublisher.getInstance().getSelectedId());
			showDetailForId(SelectedIdPublisher.getInstance().getSelectedId());
			detailInitAttempts = 0;
		}
		else
		{
			// Attempts 1 to 3 recurse. The fourth failing pass raises the count to 4, shows an
			// empty detail with id -1 and resets the count. So there are at most four passes
			// before giving up.
			detailInitAttempts++;
			logger.error("InitDetailUi No item was selected... Maybe there was something wrong with Auto-SelectFirst?");

			selectDefaultListItem();

			// Retry up to three times, then show an empty detail
			if (detailInitAttempts <= 3)
			{
				initDetailUi();
			}
			else if (detailInitAttempts > 3)
			{
				showDetailForId(-1);

				detailInitAttempts = 0;
			}
		}
	}

	/**
	 * Rebuilds the detail gallery only in landscape, and only when no detail exists or it shows a
	 * different id, so selecting the same item again does nothing. It returns true when a new
	 * gallery was built. If the new gallery reports empty content, the default list item is
	 * reselected.
	 */
	private boolean loadDetailIfLandscape(int selectedId)
	{
		boolean isRefreshed = false;
		if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE && (detailUi == null || detailUi.GetId() != selectedId))
		{
			if (detailUi != null)
			{
				// The old presenter's listeners and sound players are released before it is
				// replaced, so it no longer reacts to events or keeps audio resources.
				detailUi.ResetAllEventlistener();
				detailUi.releasePlayers();
			}
			detailUi = DetailAppHolder
					.getInstance()
					.createGallery(this, (LinearLayout) findViewById(ViewIds.nmbase_detailcontent), selectedId, listType);

			isRefreshed = true;
			if(detailUi.isShowingEmpty())
			{
				logger.error("Content was hidden!!! Try to refresh via selecting first in List!");
				selectDefaultListItem();
			}
		}

		return isRefreshed;

	}

	/**
	 * In portrait this does nothing, because the detail pane is hidden there. In landscape it
	 * always replaces the gallery, even for the same id, unlike loadDetailIfLandscape.
	 */
	final void showDetailForId(int selectedId)
	{
		if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
		{
			if (detailUi != null)
			{
				detailUi.ResetAllEventlistener();
				detailUi.releasePlayers();
			}

			LinearLayout ll = (LinearLayout) findViewById(ViewIds.nmbase_detail_weight_layout);
			ll.setBackgroundColor(getResources().getColor(
					DetailAppHolder
							.getInstance()
							.getConfig()
							.getDetailBackgroundColor()));

			detailUi = DetailAppHolder
					.getInstance()
					.createGallery(
							this,
							(LinearLayout) findViewById(ViewIds.nmbase_detailcontent),
							selectedId,
							listType);
		}
	}

	public void initFilterUi()
	{
		logger.trace("InitFilterUi()");
		// The old filter presenter's listeners are reset before a new one could take its place, so
		// stale subscriptions do not fire.
		if (filterUi != null)
		{
			filterUi.ResetAllEventlistener();
		}
		if(null == filterHelper)
		{
			filterHelper = new FilterDrawer(this);
		}
	}

	private void initListUi()
	{
		logger.trace("InitListUi()");
		createListUi();
		refreshListByMode();
	}

	/**
	 * Switches whether the filter applies by list mode, then loads the matching list. IDENTIFY
	 * enables filtering and runs the filter update. ALLSPECIES disables filtering and resets the
	 * model's limitation. Any other mode leaves the list as it is.
	 */
	final void refreshListByMode()
	{
		// Clears the pending favourites flag, because the list is about to be rebuilt anyway.
		if (EventBus.getInstance().isPending())
		{
			logger.debug("Fav Has Changed during last ListView!");
			EventBus.getInstance().clearPending();
		}
		switch (listMode)
		{
		case IDENTIFY:
			FilterEnabledState.getInstance().setEnabled(true);
			ClickfilterSelectionState.getInstance().refresh();

			showIdentifyList();
			break;
		case ALLSPECIES:
			FilterEnabledState.getInstance().setEnabled(false);
			ClickfilterSelectionState.getInstance().refresh();
			showAllSpeciesList();
			break;
		default:
		}

	}

	@Override
	public void onBackPressed()
	{
		// While the right drawer is open, back is first offered to the filter helper. The drawer
		// is closed only when the helper does not consume it.
		if (GetDrawerLayout().isDrawerOpen(Gravity.RIGHT))
		{
			if (!filterHelper.onBackPressed())
			{
				GetDrawerLayout().closeDrawer(Gravity.RIGHT);
			}
		}
		else
		{
			if (detailUi != null)
			{
				// Pending image loads are stopped before leaving, so they do not finish into a
				// screen that is going away.
				detailUi.stopImageLoads();
			}
			super.onBackPressed();
		}
	}

	final void createListUi()
	{
		logger.info("OnListViewModeChanged: " + displayMode + " - " + imageSize);
		if (listUi != null)
		{
			listUi.ResetAllEventlistener();
		}
		// Builds a new presenter into listContent with the current display, image size, sort mode
		// and list type. This activity is passed in as a callback.
		listUi = ListModule.getInstance().createList(listContent, displayMode, imageSize, sortMode, listType, this);

		// A previous selection is only restored and scrolled to for the guide list (listType 0),
		// and only when the publisher's id is 0 or more.
		if (SelectedIdPublisher.getInstance().getSelectedId() >= 0 && listType == 0)
		{
			listUi.setSelectedId(SelectedIdPublisher.getInstance().getSelectedId());
			logger.debug("Scroll to the currently selected Item!");
			listUi.scrollToSelected();
		}
	}

	/**
	 * Ensures the list has a selection. With no published selection (id 0 or less), it picks the
	 * first ListEntry among the adapter items, skipping items of any other type. Otherwise it
	 * finds the entry whose id matches the published one. If nothing matches, it only logs a
	 * warning and leaves the selection as it is.
	 */
	private void selectDefaultListItem()
	{
		if (listUi != null && listUi.getAdapter() != null && listUi.getAdapter().getItems() != null)
		{
			if (SelectedIdPublisher.getInstance().getSelectedId() <= 0)
			{
				// Select first item
				ListEntry entry = null;
				int i = 0;
				for (Object o : listUi.getAdapter().getItems())
				{
					if (o instanceof ListEntry)
					{
						entry = (ListEntry) o;
						break;
					}
					i++;
				}
				if (entry != null)
				{
					logger.debug("SelectFirstOrLastSelected_InList - FirstElement - Select and Scroll in List: " + entry.GetId());
					listUi.setSelectedId(entry.GetId());
					listUi.scrollToSelected();
				}
				else
				{
					logger.warn("Didnt found first SDO!");
				}
			}
			else
			{
				ListEntry entry = null;
				int i = 0;
				for (Object o : listUi.getAdapter().getItems())
				{
					if (o instanceof ListEntry)
					{
						if (((ListEntry) o).GetId() == SelectedIdPublisher.getInstance().getSelectedId())
						{
							entry = (ListEntry) o;
							break;
						}
						// Counts only ListEntry items before the match, so for items [header, A,
						// B] with B selected, the logged position is 1.
						i++;
					}
				}

				if (entry != null)
				{
					logger.debug("SelectFirstOrLastSelected_InList - LastSelected - Select and Scroll in List: " + entry.GetId() + " - " + i);
					listUi.setSelectedId(entry.GetId());
					listUi.scrollToSelected();
				}
				else
				{
					logger.warn("Didnt found last selected SDO: " + SelectedIdPublisher.getInstance().getSelectedId());
				}

			}
		}
		else
		{
			logger.warn("Cannot SelectFirstOrLastSelected in List - ListUi is false: " + listUi + " - " + SelectedIdPublisher.getInstance().getSelectedId());
		}

	}

	private void switchToListViewMode(DisplayMode displayMode, ImageSize imageSize)
	{
		logger.info("SwitToListViewMode " + displayMode + " - " + imageSize);
		// The list is rebuilt only when the display mode or image size actually changes. The image
		// memory cache is then cleared, since cached images were sized for the previous mode.
		if (!(this.displayMode == displayMode && this.imageSize == imageSize))
		{
			this.displayMode = displayMode;
			this.imageSize = imageSize;
			initListUi();

			if (ImageLoader.getMemoryCache() != null)
			{
				ImageLoader.getMemoryCache().clear();
			}
		}
	}

	private void setSortMode(SortMode sortMode)
	{
		// The new mode is saved to settings before the rebuild, so the next onCreate reads it
		// back.
		if (this.sortMode != sortMode)
		{
			SettingsHolder.getInstance().getSettings().getSettingsStore().setGuideSortMode(sortMode);
			this.sortMode = sortMode;
			initListUi();
		}
	}

	@Override
	public void PrepareActionBarMenu(Menu menu)
	{
		MenuItem search = menu.findItem(ViewIds.menu_guide_search);
		MenuItem like = menu.findItem(ViewIds.menu_guide_like);
		MenuItem detail_fullscreen = menu.findItem(ViewIds.menu_guide_split);
		MenuItem fullscreen = menu.findItem(ViewIds.menu_guide_fullscreen);
		MenuItem left = menu.findItem(ViewIds.menu_guide_left);
		MenuItem right = menu.findItem(ViewIds.menu_guide_right);
		MenuItem listviewmode = menu.findItem(ViewIds.menu_guide_listviewmode);
		MenuItem sort_mode = menu.findItem(ViewIds.menu_guide_sort);
		MenuItem filter = menu.findItem(ViewIds.menu_guide_filter);
		MenuItem lang_names = menu.findItem(ViewIds.menu_guide_lang_names);
		MenuItem lang_content = menu.findItem(ViewIds.menu_guide_lang_content);
		MenuItem lang_othernames = menu.findItem(ViewIds.menu_guide_lang_othernames);
		MenuItem recipe_types = menu.findItem(ViewIds.menu_guide_rezept_sort);
		
		// The recipe category item only appears for list type 1, where its click opens the
		// two-list selection. For type 0 it is hidden, and for any other type it is left as the
		// menu resource defines it.
		if(listType == 1)
		{
			recipe_types.setIcon(DrawableIds.actionbar_ico_all);
			recipe_types.setVisible(true).setEnabled(true);
			recipe_types.setOnMenuItemClickListener(new GuideTwoListsMenuItemClickListener(this)); 
		}
		else if(listType == 0)
		{
			recipe_types.setVisible(false).setEnabled(false);
		}

		// Control Portrait / Landscape Mode
		if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
		{
			logger.trace("Am in Landscape!");
			detail_fullscreen.setEnabled(true).setVisible(true);

			// The like, fullscreen and navigation items are only offered while the detail pane is
			// visible in landscape.
			if (detailWeightLayout.getVisibility() == View.VISIBLE)
			{
				logger.trace("Detaillayout visible!");
				detail_fullscreen.setIcon(DrawableIds.view_not_split);
				if (detailUi != null)
				{
					switch (listType)
					{
					case 0:
						// For guide entries, fullscreen and like depend on whether DetailAppHolder
						// enables the setting for the shown id. Recipes always allow fullscreen
						// and never allow like.
						if (DetailAppHolder
								.getInstance()
								.isSettingEnabled(detailUi.GetId()))
						{
							fullscreen.setEnabled(true).setVisible(true);
							like.setEnabled(true).setVisible(true);
						}
						else
						{ // Fullscreen
							fullscreen.setEnabled(false).setVisible(false);
							like.setEnabled(false).setVisible(false);
						}
					break;
					case 1:
						fullscreen.setEnabled(true).setVisible(true);
						like.setEnabled(false).setVisible(false);
					break;
					}
				}
				// Left and Right
				if(listUi.getListView().getAdapter().getCount() < 2)
				{
					left.setEnabled(false).setVisible(false);
					right.setEnabled(false).setVisible(false);
				}
				else
				{
					left.setEnabled(true).setVisible(true);
					right.setEnabled(true).setVisible(true);
				}
			}
			else
			{ // NOT Visible
				logger.trace("Detaillayout INvisible!");
				detail_fullscreen.setIcon(DrawableIds.view_split);
				like.setEnabled(false).setVisible(false);
				fullscreen.setEnabled(false).setVisible(false);
				left.setEnabled(false).setVisible(false);
				right.setEnabled(false).setVisible(false);
			}
			if (detailUi != null
					&& ThemeManager.getInstance().getConfig().getFavorites().containsId(detailUi.GetId()))
			{
				like.setIcon(DrawableIds.ic_action_important);
			}
			else
			{
				like.setIcon(DrawableIds.ic_action_not_important);
			}

			fullscreen.setIcon(DrawableIds.ic_action_full_screen);
			left.setIcon(DrawableIds.ic_action_previous_item);
			right.setIcon(DrawableIds.ic_action_next_item);
		}
		else
		{// NOT Landscape
			like.setEnabled(false).setVisible(false);
			fullscreen.setEnabled(false).setVisible(false);
			left.setEnabled(false).setVisible(false);
			right.setEnabled(false).setVisible(false);
			detail_fullscreen.setEnabled(false).setVisible(false);
		}

		search.setEnabled(true).setVisible(true);
		listviewmode.setEnabled(true).setVisible(true);
		filter.setEnabled(true).setVisible(true);
		// These are first shown unconditionally, then the language checks below hide each one
		// unless more than one language of its kind exists.
		lang_names.setEnabled(true).setVisible(true);
		lang_othernames.setEnabled(true).setVisible(true);
		
		// Sorting is only offered for the guide list, and only when the sort menu has more than
		// one choice.
		if (ThemeManager.getInstance().getConfig().getSortMenu().getItems().size() > 1 && listType == 0)
		{
			sort_mode.setEnabled(true).setVisible(true);
		}
		else
		{
			sort_mode.setEnabled(false).setVisible(false);
		}

		if (SupportModule.getInstance().getLanguageHelper().getContentLanguages().size() > 1)
		{
			lang_content.setEnabled(true).setVisible(true);
		}
		else
		{
			lang_content.setEnabled(false).setVisible(false);
		}
		if (SupportModule.getInstance().getLanguageHelper().getNamesLanguages().size() > 1)
		{
			lang_names.setEnabled(true).setVisible(true);
		}
		else
		{
			lang_names.setEnabled(false).setVisible(false);
		}
		if (SupportModule.getInstance().getLanguageHelper().getSupportedLanguages().size() > 1)
		{
			lang_othernames.setEnabled(true).setVisible(true);
		}
		else
		{
			lang_othernames.setEnabled(false).setVisible(false);
		}

		// The icon shows the view mode that a click switches to
		switch (displayMode)
		{
		case Listview:
			listviewmode.setIcon(DrawableIds.view_thumb3);
			break;
		case Gridview:
			switch (imageSize)
			{
			case SMALL:
				listviewmode.setIcon(DrawableIds.view_thumb2);
				break;
			case MEDIUM:
				listviewmode.setIcon(DrawableIds.view_thumb1);
				break;
			case LARGE:
				listviewmode.setIcon(DrawableIds.view_list);
				break;
			}
			break;
		}
		search.setIcon(DrawableIds.ic_action_search);
		sort_mode.setTitle(getString(ThemeManager.getInstance().getConfig().getSortMenu().GetTitle()));
		filter.setTitle(StringResourceIds.nmmenu_guide_identify);
		lang_names.setTitle(getString(StringResourceIds.nmdetail_lang_ofnames));
		lang_content.setTitle(getString(StringResourceIds.nmdetail_lang_ofcontent));
		lang_othernames.setTitle(getString(StringResourceIds.nmdetail_lang_ofothernames));
		// The filter drawer item is only available in IDENTIFY mode, which matches the check in
		// HandleActionBarItemSelected.
		if (listMode != ListMode.IDENTIFY)
		{
			filter.setEnabled(false).setVisible(false);
		}

		search.setOnMenuItemClickListener(new GuideNoOpMenuItemClickListener(this));

		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView = (SearchView) search.getActionView();
		// Ties the search view to this activity's searchable configuration through the
		// SearchManager service.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

		searchManager.setOnDismissListener(new GuideSearchDismissListener(this));

		searchManager.setOnCancelListener(new GuideSearchCancelListener(this));

		// The platform's search text field is found by its resource name so its text can be set to
		// white.
		int searchId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) searchView.findViewById(searchId);
		textView.setTextColor(getResources().getColor(ColorResources.white));

		searchView.setOnCloseListener(new GuideSearchViewCloseListener(this));

		search.setOnActionExpandListener(new GuideSearchActionExpandListener(this));

		searchView.setOnQueryTextListener(new GuideSearchQueryListener(this));

		// This will set the stored query when opening the menu
		searchView.setQuery(TextSearchState.getInstance().getTextOrEmpty(), true);

	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu)
	{
		logger.trace("OpenedOverflowMenu " + featureId);
		// Stores the feature id of the menu that opened, then lets the superclass handle the rest.
		openedMenuFeatureId = featureId;
		return super.onMenuOpened(featureId, menu);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void HandleActionBarItemSelected(MenuItem item)
	{

		int item_id = item.getItemId();
		logger.trace("Clicked: " + item_id);

		if (item_id == ViewIds.menu_guide_listviewmode)
		{

			// Cycles the view mode on each click: Listview, Grid SMALL, Grid MEDIUM, Grid LARGE,
			// then back to Listview THUMBNAIL. The icon is set to the mode the next click leads
			// to. A Gridview with any other size matches no case and stays as it is.
			switch (displayMode)
			{
			case Listview:
				switchToListViewMode(DisplayMode.Gridview, ImageSize.SMALL);
				item.setIcon(DrawableIds.view_thumb2);
				break;
			case Gridview:
				switch (imageSize)
				{
				case SMALL:
					switchToListViewMode(DisplayMode.Gridview, ImageSize.MEDIUM);
					item.setIcon(DrawableIds.view_thumb1);
					break;
				case MEDIUM:
					switchToListViewMode(DisplayMode.Gridview, ImageSize.LARGE);
					item.setIcon(DrawableIds.view_list);
					break;
				case LARGE:
					switchToListViewMode(DisplayMode.Listview, ImageSize.THUMBNAIL);
					item.setIcon(DrawableIds.view_thumb3);
					break;
				}
				break;
			}

		}
		else
		{
			if (item_id == ViewIds.menu_guide_split)
			{
				// Toggles the split from the pane's current visibility, then invalidates the menu
				// so the detail-only items follow.
				if (detailWeightLayout.getVisibility() == View.VISIBLE)
				{
					setSplitLayout(false);
					this.invalidateOptionsMenu();

				}
				else
				{
					setSplitLayout(true);
					this.invalidateOptionsMenu();

				}
			}

			if (item_id == ViewIds.menu_guide_lang_content)
			{
				ListDialogFragment.newInstance(LanguageMode.CONTENT).show(this.getSupportFragmentManager(), "dialog_list");
			}
			else if (item_id == ViewIds.menu_guide_lang_names)
			{
				ListDialogFragment.newInstance(LanguageMode.NAMES).show(this.getSupportFragmentManager(), "dialog_list");
			}
			else if (item_id == ViewIds.menu_guide_lang_othernames)
			{
				ListDialogFragment.newInstance(LanguageMode.OTHERNAMES).show(this.getSupportFragmentManager(), "dialog_list");
			}
			else if (item_id == ViewIds.menu_guide_sort)
			{
				SortDialog.newInstance(sortMode).show(getSupportFragmentManager(), "dialog_list");
			}
			else if (item_id == ViewIds.menu_guide_filter)
			{
				if (listMode == ListMode.IDENTIFY)
				{
					if (GetDrawerLayout().isDrawerOpen(Gravity.RIGHT))
					{
						GetDrawerLayout().closeDrawer(Gravity.RIGHT);
					}
					else
					{
						GetDrawerLayout().openDrawer(Gravity.RIGHT);
					}

				}
			}
			else
			{
				// The remaining items act on the shown object. Its id comes from the detail pane
				// first, then from the published selection. If neither gives an id above 0,
				// nothing happens except an error log.
				int currentSdoId = -1;

				if (detailUi != null)
				{
					currentSdoId = detailUi.GetId();
				}
				if (currentSdoId <= 0 && SelectedIdPublisher.getInstance().getSelectedId() > 0)
				{
					currentSdoId = SelectedIdPublisher.getInstance().getSelectedId();
				}

				if (currentSdoId <= 0)
				{
					logger.error("CurrentSdoId is <= 0! Cannot do action!");
				}
				else
				{
					if (item_id == ViewIds.menu_guide_like)
					{
						if (detailUi != null)
						{
							// The favourite is toggled first, and the icon is then read back from
							// the favourites set, so it matches the stored state.
							ThemeManager.getInstance().getConfig().getFavorites().toggleFavorite(currentSdoId);

							if (ThemeManager.getInstance().getConfig().getFavorites().containsId(currentSdoId))
							{
								item.setIcon(DrawableIds.ic_action_important);
							}
							else
							{
								item.setIcon(DrawableIds.ic_action_not_important);
							}
						}
					}
					else if (item_id == ViewIds.menu_guide_fullscreen)
					{
						// currentSdoId is always valid so we don't have to worry about it.
						Intent i = new Intent(this, NMDetail_ViewPagerActivity.class);
						i.putExtra("nmdetail_viewpager_objid", currentSdoId);
						i.putExtra("nmdetail_viewpager_listtype", listType);
						if (detailUi != null)
						{
							// Also passes the detail pane's own selected id, so the pager can open
							// at that same image.
							i.putExtra("nmdetail_viewpager_img_of_obj", detailUi.getSelectedId());
						}

						startActivity(i);
					}
					else if (item_id == ViewIds.menu_guide_left)
					{
						(PreviousNavigator.getInstance()).publishSelectedItem(currentSdoId);
					}
					else if (item_id == ViewIds.menu_guide_right)
					{
						(NextNavigator.getInstance()).publishSelectedItem(currentSdoId);
					}
				}
			}
		}
	}

	/** The list of the identify mode: the species the filter leaves, or all of them. */
	final void showIdentifyList()
	{
		// Runs the same GuideFilterUpdate that InitEventListener subscribes to SelectedIdsState,
		// so a direct call and a filter change take the same path.
		new GuideFilterUpdate(this).run();
	}

	final void showAllSpeciesList()
	{
		// Resets the model's limitation for the current list type, so all entries of that type are
		// listed.
		MainListModel.getInstance().resetLimitation(listType);
	}

	/** Whether the filter drawer was opened for the user once. */
	final boolean hasSeenFilterDrawer()
	{
		return !SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(FilterModule.class);
	}

	final void openFilterDrawer(boolean markSeen)
	{
		// The drawer is opened even when markSeen is false. Only the seen flag is optional.
		GetDrawerLayout().openDrawer(Gravity.RIGHT);
		if (markSeen)
		{
			SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(FilterModule.class);
		}
	}

	/**
	 * Reacts to a selected list item. In landscape with the detail visible, the pane is updated in
	 * place and the menu refreshed. Otherwise the loading layer is shown and the detail activity
	 * is started with the id, list type, display mode and sort mode as extras. searchView is
	 * assigned in PrepareActionBarMenu, so this relies on the menu having been prepared.
	 */
	public void openSelectedItem()
	{
		logger.debug("ListItemSelectedEvent! " + SelectedIdPublisher.getInstance().getSelectedId());

		searchView.clearFocus();
		String currentQuery = savedQuery;
		
		// Check if we're in landscape mode and detail view is visible (master-detail layout)
		if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
				&& detailWeightLayout.getVisibility() == View.VISIBLE)
		{
			// In master-detail mode, only update the detail view without full navigation
			loadDetailIfLandscape(SelectedIdPublisher.getInstance().getSelectedId());
			invalidateOptionsMenu();
			
			savedQuery = currentQuery;
		}
		else
		{
			// In portrait mode or when detail view is not visible, do a full navigation
			ShowLoadingLayer();
			
			Intent i = new Intent(this, NMDetail_DetailActivity.class);
			i.putExtra("nm_detail_id", SelectedIdPublisher.getInstance().getSelectedId());
			i.putExtra("nm_detail_listtype", listType);
			i.putExtra("nm_list_displaymode", displayMode.name());
			i.putExtra("nm_list_sortmode", sortMode.name());
			startActivity(i);
		}
	}

	@Override
	public void SetAllEventListener()
	{
		// Each listener is a new helper bound to this activity. A call creates fresh instances,
		// which InitEventListener then subscribes.
		menuEventListener = new GuideLanguageChange(this);
		favoritesChangedListener = new GuideRefreshMenu(this);
		filterChangedListener = new GuideFilterUpdate(this);
		filterStateListener = new GuideSearchFilter(this);
		nextItemListener = new GuideSelectNext(this);
		filterCategoryListener = new GuideFilterChangedLog(this);
		previousItemListener = new GuideSelectPrevious(this);
	}

	@Override
	public void ResetAllEventlistener()
	{
		// The publishers are process-wide singletons. Purging them, and resetting the child
		// presenters, drops every subscriber, so nothing stays attached to an older screen or
		// presenter.
		super.ResetAllEventlistener();
		selectedItemListener = null;
		menuEventListener = null;
		favoritesChangedListener = null;
		filterChangedListener = null;
		filterStateListener = null;
		nextItemListener = null;
		previousItemListener = null;
		filterCategoryListener = null;

		if (detailUi != null)
		{
			detailUi.ResetAllEventlistener();
		}
		if (listUi != null)
		{
			listUi.ResetAllEventlistener();
		}

		SelectedIdPublisher.getInstance().purge();
		SelectedIdsState.getInstance().purge();
		EventBus.getInstance().purge();
		MenuItemPublisher.getInstance().purge();
		LanguageModePublisher.getInstance().purge();
		TextSearchState.getInstance().purge();
		NextNavigator.getInstance().purge();
		org.zenlarix.detail.selection.PreviousNavigator.getInstance().purge();
		ClickfilterSelectionState.getInstance().purge();

	}

	@Override
	public void InitEventListener()
	{
		//Ui Elements first!
		this.ResetAllEventlistener();
		this.SetAllEventListener();
		if (detailUi != null)
		{
			detailUi.InitEventListener();
		}
		if (listUi != null)
		{
			listUi.InitEventListener();
		}

		SelectedIdsState.getInstance().subscribe(filterChangedListener);

		EventBus.getInstance().subscribeOnMain(favoritesChangedListener);

		LanguageModePublisher.getInstance().subscribeOnMain(menuEventListener);

		TextSearchState.getInstance().subscribe(filterStateListener);

		NextNavigator.getInstance().subscribe(nextItemListener);
		org.zenlarix.detail.selection.PreviousNavigator.getInstance().subscribe(previousItemListener);

		SelectedIdPublisher.getInstance().subscribeOnMain(selectedItemListener);

		ClickfilterSelectionState.getInstance().subscribeOnMain(filterCategoryListener);
	
		// Notifies the filter-state subscribers right away, which includes filterChangedListener,
		// so the list is loaded for the current filter without waiting for a change.
		SelectedIdsState.getInstance().notifySubscribers();

		
	}

	@Override
	public void onSortChanged(SortMode sortMode)
	{
		setSortMode(sortMode);
	}

	@Override
	protected int GetActionBarMenuResId()
	{
		return MenuRes.menu_guide;
	}

	@Override
	public View GetLoadingLayer()
	{
		return findViewById(ViewIds.nmbase_main_loading_layer);
	}

	@Override
	public DrawerLayout GetDrawerLayout()
	{
		// Looked up on every call. A missing drawer is only logged, so callers receive null.
		DrawerLayout ll = (DrawerLayout) findViewById(ViewIds.drawer_base_layout);
		if (ll == null)
		{
			logger.error("GetDrawerLayout() returns NULL");
		}
		return ll;
	}

	@Override
	public View GetLeftMenuView()
	{
		View ll = findViewById(ViewIds.drawer_base_left_menu);
		if (ll == null)
		{
			logger.error("GetDrawerWrapper_Left() returns NULL");
		}
		return ll;
	}

	@Override
	public View GetRightMenuView()
	{
		View ll = findViewById(ViewIds.drawer_base_right_menu);
		if (ll == null)
		{
			logger.error("GetDrawerWrapper_Right() returns NULL");
		}
		return ll;
	}

	@Override
	public Object GetCurrentSubMenuItem()
	{
		return null;
	}

	@Override
	public RootType GetCurrentRootType()
	{
		// List type 0 maps to GUIDE. Every other value, including 1, maps to RECIPES.
		return (listType == 0
				? RootType.GUIDE :
				(listType == 1
						? RootType.RECIPES
								: RootType.RECIPES
						));
	}

	@Override
	protected String GetCustomTitle()
	{
		// For the guide list, the title follows selectedFilter: "favorites" and "recent" get their
		// own titles and anything else gets the plain guide title. List type 1 gets the recipes
		// title, and any other type falls back to the guide title.
		return (listType == 0
				? (selectedFilter != null && selectedFilter.equals("favorites")
						? getResources().getString(StringResourceIds.nmmenu_guide_favorites)
						: ((selectedFilter != null && selectedFilter.equals("recent"))
								? getResources().getString(StringResourceIds.nmmenu_guide_recent)
								: getResources().getString(StringResourceIds.nmmenu_guide)))
				: (listType == 1
						? getResources().getString(StringResourceIds.nmmenu_recipes)
								: getResources().getString(StringResourceIds.nmmenu_guide)));

	}

	@Override
	public void runOnHostUiThread(Runnable action)
	{
		this.runOnUiThread(action);

	}

	/**
	 * Called by the two-list selection. The value is cast to String and stored together with its
	 * id in MainListModel's static filter, then the list is rebuilt so the new filter takes
	 * effect.
	 */
	@Override
	public void onSelectionChanged(Object value, Integer id)
	{
		this.filterValue = (String) value;
		this.filterId = id;

		MainListModel.setFilterValue(filterValue);
		MainListModel.setFilterType(this.filterId);
		initListUi();

	}

	@Override
	protected Drawable GetCustomIcon()
	{
		// Chooses the action bar icon by the same rules as GetCustomTitle: favourites, recent or
		// identify for the guide list, recipes for list type 1, and identify for any other type.
		return (listType == 0
				? (selectedFilter != null && selectedFilter.equals("favorites")
						? getResources().getDrawable(DrawableIds.actionbar_ico_fav)
						:
							((selectedFilter != null && selectedFilter.equals("recent")) ?
							getResources().getDrawable(DrawableIds.actionbar_ico_recent) : getResources().getDrawable(DrawableIds.actionbar_ico_identify))
			)
			: (listType == 1
						? 	getResources().getDrawable(DrawableIds.actionbar_ico_recipes)
							:
								getResources().getDrawable(DrawableIds.actionbar_ico_identify)
		));

	}

}
