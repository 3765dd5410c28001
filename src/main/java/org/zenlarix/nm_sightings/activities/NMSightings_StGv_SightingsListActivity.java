/*
 * Shows a paged list of sightings in two forms, a two-column staggered grid and a plain list. Each
 * form has its own adapter and its own pull-to-refresh layout, and viewMode picks the one shown.
 * onCreate reads intent extras that narrow the list to a member, to sightings a member liked, to a
 * species, or to a genus and kingdom pair. It then wires the scroll and refresh listeners and
 * starts loading on a worker thread. SightingsModule reports results through listener callbacks,
 * which hand them to runnables run on the UI thread. The scroll listeners call loadMore for more
 * pages. The filter and sort are static, so every instance shares them.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.data.NMNotification;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.impl.request_data.NotificationsRequest;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_login.interfaces.LoginResultListener;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.adapters.SightingsListAdapter;
import org.zenlarix.nm_sightings.callbacks.ListOptionsCallback;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.dialogs.FilterDialog;
import org.zenlarix.nm_support.custom_views.staggeredgridview.StaggeredGridView;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class NMSightings_StGv_SightingsListActivity extends NMSightings_BaseCommunicationMenuItemsActivity implements LoginResultListener, ListOptionsCallback {

	static Logger _logger = LogManager.getLogger(NMSightings_StGv_SightingsListActivity.class);
			
	/**
	 * Because these are static, a filter or sort chosen on one screen carries over to the next
	 * instance of this class or its subclasses. onCreate resets both for narrowed screens.
	 */
	protected static ListOption_Filter listFilter = ListOption_Filter.ALL; 
	static ListOption_Sort listSort = ListOption_Sort.CREATED; 
	/**
	 * Member we want to filter by
	 */
	Integer memberId;
	/**
	 * Only the layout that matches viewMode gets its spinner stopped in onComplete.
	 */
	SwipeRefreshLayout gridRefreshLayout;
	SwipeRefreshLayout listRefreshLayout;
	
	StaggeredGridView gridView;
	ListView listView;
	/**
	 * Both adapters are created empty, and each gets the value of listSort at the time it is
	 * built.
	 */
	SightingsListAdapter gridAdapter;
	SightingsListAdapter listAdapter;
	
	int gridScrollState;
	int listScrollState;
	
	/**
	 * End positions the scroll listeners last asked more for; reset when new content is shown.
	 */
	int listLastVisibleItem;
	int gridLastVisibleItem;
	
	/**
	 * Starts true. While it is false, loadMore returns without doing anything.
	 */
	private boolean loadMoreEnabled = true;
	
	private TextView listNoItemsHint;
	private TextView gridNoItemsHint;
	
	/**
	 * When this is set, onCreate resets the options and prepareActionBarMenu hides the add and
	 * filter items.
	 */
	Integer likedByMemberId;
	
	Integer speciesId;
	/**
	 * genus and kingdom are only ever set together, as a pair.
	 */
	String genus;
	String kingdom;
	
	/**
	 * Controls whether paging is on, which filter dialog opens, the title shown and
	 * isMySightingsMode. Subclasses can assign it because it is protected.
	 */
	protected SightingsMode sightingsMode = SightingsMode.ALLSIGHTINGS;
	
	ListViewMode viewMode = ListViewMode.GRID;
	
	/**
	 * True between onStop and the next onResume.
	 */
	private boolean stopped = false;
	
	/**
	 * Handles request feedback, despite the method name. It first unregisters this activity as the
	 * shared feedback handler that onCreate set before sending the notifications request. For a
	 * successful feedback with at least one notification, it counts the unseen ones and posts that
	 * count to the UI thread. For example, three notifications with one seen give 2. Null, failed
	 * or empty feedback posts nothing.
	 */
	@Override
	public void onLikeDeleted(Feedback feedback) {
		_logger.trace("DoAfterRequest " + feedback);
		
		NMLoginBaseActivity.clearFeedbackHandler();
        
        if (feedback != null && feedback.isSuccess() && feedback.getNotifications() != null && feedback.getNotifications().getNotifications().size() > 0) {
        	int unseenNotifications = 0;
	        for (Object notification : feedback.getNotifications().getNotifications()) {
	        	// The notification list is untyped, so each element is cast.
	        	NMNotification nmn = (NMNotification) notification;
	        	if (!nmn.hasSeen()) {
	        		unseenNotifications++;
	        	}
	        }
        	runOnUiThread(new SetUnseenCountRunnable(this, unseenNotifications));
        }
	}
	
	@Override
	public void onOptionsChanged(ListOption_Filter filter, ListOption_Sort sort) {
		// A null filter or a null sort keeps its current value.
		if (filter != null) {
			listFilter = filter;
		}
		if (sort != null) {
			NMSightings_StGv_SightingsListActivity.listSort = sort;
		}

		// My-sightings mode rebuilds the display from the module's cached list of the member's own
		// sightings and makes no request. Every other mode asks the server again with all the
		// narrowing fields.
		if (isMySightingsMode()) {
			onMemberSightingsListResult(new CachedSightingsList(true, SightingsModule.getInstance().getAllMySightings()));
		} else { 
			SightingsModule.getInstance().requestSightingsFromServer(this, listFilter, listSort, memberId, speciesId, genus, kingdom);
		}
	}
	
 	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.nmsightings_grid);
        System.gc();
        
        gridNoItemsHint = (TextView) findViewById(ViewIds.nmsightings_grid_noitems_hint);
        listNoItemsHint = (TextView) findViewById(ViewIds.nmsightings_list_noitems_hint);
        
        
        // Each extra is read only when its key is present. A missing key would make getInt return
        // 0, so the check keeps the field null instead.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("nmsightings_only_from_member_id")) {
        	memberId = getIntent().getExtras().getInt("nmsightings_only_from_member_id");
        }
        
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("nmsightings_only_member_liked_sightings")) {
        	likedByMemberId = getIntent().getExtras().getInt("nmsightings_only_member_liked_sightings");
        }
        
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("nmsightings_only_species_sightings")) {
        	speciesId = getIntent().getExtras().getInt("nmsightings_only_species_sightings");
        }
        
        // Genus and kingdom are only read when both keys are present, so having just one of them
        // leaves both null.
        if (getIntent() != null && getIntent().getExtras() != null && (getIntent().getExtras().containsKey("nmsightings_only_genus_sightings") &&
        		getIntent().getExtras().containsKey("nmsightings_only_kingdom_sightings"))) {
        	kingdom = getIntent().getExtras().getString("nmsightings_only_kingdom_sightings");
        	genus = getIntent().getExtras().getString("nmsightings_only_genus_sightings");
        }
        
        // Narrowed screens always start from ALL and CREATED. A member id alone does not reset
        // them on the member-sightings subclass, so that screen keeps the earlier choice.
        if ((genus != null && kingdom != null) || speciesId != null || likedByMemberId != null || (memberId != null && !(this instanceof NMSightings_StGv_Member_SightingsListActivity))) {
        	listFilter = ListOption_Filter.ALL;
        	listSort = ListOption_Sort.CREATED;
        }
        
        // Only the member-sightings subclass without a species passes true as the first flag.
        // Screens narrowed by species, genus or kingdom, other than the liked subclass, request no
        // metadata.
        if (this instanceof NMSightings_StGv_MemberLiked_SightingsListActivity) {
        	SightingsModule.getInstance().requestMemberMetaData(this, false, false);
        } else if (this instanceof NMSightings_StGv_Member_SightingsListActivity && speciesId == null) {
        	SightingsModule.getInstance().requestMemberMetaData(this, true, false);
        } else if (speciesId == null && genus == null && kingdom == null) {
        	SightingsModule.getInstance().requestMemberMetaData(this, false, false);
        }
        
        // The hints show until a result arrives. After that, updateEmptyHints hides them whenever
        // the grid adapter has rows.
        listNoItemsHint.setVisibility(View.VISIBLE);
        gridNoItemsHint.setVisibility(View.VISIBLE);
        
         gridRefreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.nmsightings_grid_refresh_layout);
         listRefreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.nmsightings_list_refresh_layout);
        
        
        listRefreshLayout.setColorSchemeResources(ColorResources.nm_appspecific_light,
                ColorResources.nm_appspecific_dark,
                ColorResources.nm_appspecific_light,
                ColorResources.nm_appspecific_dark);
        
        gridRefreshLayout.setColorSchemeResources(ColorResources.nm_appspecific_light,
                ColorResources.nm_appspecific_dark,
                ColorResources.nm_appspecific_light,
                ColorResources.nm_appspecific_dark);
      
        gridView = (StaggeredGridView) findViewById(ViewIds.nmsightings_list_grid);
		gridView.setNumColumns(2);
        gridView.setItemMargin(5);

        // Paging is off for MEMBERLIKED and MYSIGHTINGS and on for every other mode. The mode is
        // read at this point, so a subclass's mode has to be set before onCreate, for example in a
        // field initializer.
        boolean loadmoreEnabled = false;
        switch (sightingsMode) {
        case MEMBERLIKED:
        	loadmoreEnabled = false;
        	break;
        case ALLSIGHTINGS:
        	loadmoreEnabled = true;
        	break;
        case PHOTOVIEW:
        	loadmoreEnabled = true;
        	break;
        case ONLYSPECIFICSPECIES:
        	loadmoreEnabled = true;
        	break;
        case MYSIGHTINGS:
        	loadmoreEnabled = false;
        	break;
        default:
        	loadmoreEnabled = true;
        	break;
        }
        
        gridView.setOnScrollListener(new GridScrollListener(this, loadmoreEnabled));
        
        listView = (ListView) findViewById(ViewIds.nmsightings_list_list);
        listView.setOnScrollListener(new ListScrollListener(this, loadmoreEnabled));
        listView.setFastScrollEnabled(false);
        
        gridAdapter = new SightingsListAdapter(new ArrayList<Sighting>(), this, this.sightingsMode, ListViewMode.GRID, listSort);
		listAdapter = new SightingsListAdapter(new ArrayList<Sighting>(), this, this.sightingsMode, ListViewMode.LIST, listSort);
      
		listRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
		gridRefreshLayout.setOnRefreshListener(new SightingsRefreshListener(this));
		
		gridAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();
        
        // Shows the starting view through the delayed switch task and refreshes the menu toggles.
        this.setViewMode(viewMode);
        
        // While logged in, this activity is registered as the feedback handler before the
        // notifications request runs, so onLikeDeleted receives its feedback.
        if (LoginManager.getInstance().isLoggedIn(this)) {

            NMLoginBaseActivity.setFeedbackHandler(this);
            
            NMUser usr = LoginManager.getInstance().loadData(this);
            
	        NotificationsRequest loadSession = new NotificationsRequest(usr.getUsername(), usr.getPassword(), usr.getCookie(), usr.GetId());
	        loadSession.setEnabled(false);
	        
	        NMLoginBaseActivity.executeRequestStatic(loadSession);
        } else {
        	// A guest on the member-sightings screen only gets a toast. Loading still goes ahead
        	// below.
        	if (this instanceof NMSightings_StGv_Member_SightingsListActivity) {
        		/*
        		 * Not logged in, notify the user about it
        		 */
        		Toast.makeText(this, getResources().getString(StringResourceIds.not_logged_in), Toast.LENGTH_LONG).show();
        	}
        }
        
        loadSightings();
	}
	
	/**
	 * Load the sightings on a background thread
	 */
	public void loadSightings() {
	    // Every call starts a new plain thread, so calls are neither queued nor merged. On the
	    // first start, onResume's delayed LoadSightingsTask also runs after this.
	    new Thread(new CacheTrimTask(this)).start();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateLayout();
		_logger.trace("onConfigurationChanged!");
	}
	
	final void scrollGridToTop() {
		// The refresh is posted 100 ms later on the grid view's message queue instead of running
		// at once.
		gridView.postDelayed(new RefreshGridTask(this), 100);
	}
	
	final void updateLayout() {
		View vg = findViewById(ViewIds.nmsightings_content_wrapper);
		// The cast requires the wrapper's parent to be a LinearLayout. The 75 and 100 weights are
		// shared out against the weights of the wrapper's siblings in the layout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vg.getLayoutParams();
		
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			lp.weight = 75f;
		} else {
			lp.weight = 100f;
		}
	
		vg = findViewById(ViewIds.nmsightings_full_wrapper);
		// The background is read from the current theme config on every call, so onResume picks up
		// a changed theme.
		vg.setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
		
		scrollGridToTop();
	}
	
	/**
	 * Load more sightings, if we're not on the last page of the list
	 */
	final void loadMore() {
		// Paging waits while a page is being loaded and shown.
		if (!loadMoreEnabled) {
			return;
		}
		System.gc();
		_logger.trace("Load more!");

		// The cache is keyed by the runtime class, so each subclass pages through its own list.
		CachedSightingsList cl = SightingsModule.getInstance().getOrCreateCachedList(this.getClass());
        
        /*
         * Only load more if we're not on the last page
         */
		if (cl.isLastPage()) {
			_logger.trace("Am on last page, do not load more!");
			return;
		}
		
		// The three server modes load the next page with the same filter, sort and narrowing as
		// the first page. MEMBERLIKED has no case here, so for that mode nothing happens.
		switch (currentSightingsMode()) {
			case ALLSIGHTINGS:
				SightingsModule.getInstance().loadNextSightingsPage(this, listFilter, listSort, memberId, speciesId, genus, kingdom);
			break;
			
			case PHOTOVIEW:
				SightingsModule.getInstance().loadNextSightingsPage(this, listFilter, listSort, memberId, speciesId, genus, kingdom);
			break;
		
			case ONLYSPECIFICSPECIES:
				SightingsModule.getInstance().loadNextSightingsPage(this, listFilter, listSort, memberId, speciesId, genus, kingdom);
			break;
			
			case MYSIGHTINGS:
				/*
				 * If we're not logged in, notify the user about it
				 */
				if (LoginManager.getInstance().isLoggedIn(this)) {
		        	SightingsModule.getInstance().loadMemberSightings(this, speciesId);
		        } else if (this instanceof NMSightings_StGv_Member_SightingsListActivity) {
		        		Toast.makeText(this, getResources().getString(StringResourceIds.not_logged_in), Toast.LENGTH_LONG).show();
		        }
			break;
		}
	}
	
	/**
	 * What sightings menu sub item is selected?
	 */
	public SightingsMode currentSightingsMode() {		
		// Any value that is not a SightingsMode, including null, falls back to ALLSIGHTINGS.
		return GetCurrentSubMenuItem() instanceof SightingsMode ? (SightingsMode)GetCurrentSubMenuItem() : SightingsMode.ALLSIGHTINGS;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		stopped = false;
		
		// If a species and a genus were both set, the genus title is applied last and wins.
		if (sightingsMode == SightingsMode.ONLYSPECIFICSPECIES && speciesId != null) {
			setTitle(SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(speciesId));
		}
		if (sightingsMode == SightingsMode.ONLYSPECIFICSPECIES && genus != null && kingdom != null) {
			setTitle(genus);
		}
		
		updateLayout();
		// The drawer layout is used only as a handler to post the load 100 ms later.
		GetDrawerLayout().postDelayed(new LoadSightingsTask(this), 100);
	}
	
	@Override
	protected int getActionBarMenuRes() {
		return MenuRes.menu_allsightings;
	}
	
	/**
	 * Handle menu item click
	 */
	@Override
	protected void handleActionBarItem(final MenuItem item) {
		int itemId = item.getItemId();
        if (itemId == ViewIds.menu_allsightings_add) {
        	Intent n = new Intent(this, NMSightings_CreateActivity.class);
        	n.putExtra("nmsightings_create_camefrom", "create");
        	n.putExtra("nmsightings_publish_enabled", true);
        	
			// Species data is added only on species screens. Any exception from the lookup or the
			// encoding is caught, and the create screen then opens without that data.
			try {
	        	if (sightingsMode == SightingsMode.ONLYSPECIFICSPECIES && speciesId != null) {
	        		SightingsModule.getInstance().findImageAdvisorItemById(speciesId).encodeToIntent(n);
	        	}
	        	if (sightingsMode == SightingsMode.ONLYSPECIFICSPECIES && genus != null && kingdom != null) {
	        		(SightingsModule.getInstance().findHelperItemByNames(genus, kingdom)).encodeToIntent(n);
	        	}
			} catch (Exception e) {
				
			}

        	startActivity(n);
        }
        
        if (itemId == ViewIds.menu_allsightings_listoperations) {
        	
        	boolean showcriteria = false;
        	// Extra criteria are shown only in PHOTOVIEW. My-sightings mode gets a dialog built
        	// from the sort alone.
        	if (sightingsMode == SightingsMode.PHOTOVIEW) {
        		showcriteria = true;
        	}
        	
        	if (isMySightingsMode()) {
        		FilterDialog.newMySightings(listSort).show(getSupportFragmentManager(), "nmsightings_dialog_filter");
        	} else {
        		FilterDialog.newInstance(listFilter, listSort, showcriteria).show(getSupportFragmentManager(), "nmsightings_dialog_filter");
        	}
        }
        
        if (itemId == ViewIds.menu_allsightings_listviewmode_list) {
        	setViewMode(ListViewMode.LIST);
        }
        
        if (itemId == ViewIds.menu_allsightings_listviewmode_grid) {
        	setViewMode(ListViewMode.GRID);
         }
	}
	
	/**
	 * Update view mode and invalidate menu options
	 * @param mode
	 */
	public void setViewMode(final ListViewMode mode) {
		viewMode = mode;
		_logger.debug("ChangeListViewMode: " + viewMode);
    	
    	// The actual switch runs 100 ms later. invalidateOptionsMenu leads to
    	// prepareActionBarMenu, which updates the toggle items.
    	GetDrawerLayout().postDelayed(new SwitchViewTask(this), 100);
		
    	invalidateOptionsMenu();
	}
	
	@Override
	protected void prepareActionBarMenu(Menu menuItem) {
		// Only the toggle for the mode not currently shown is visible. In LIST mode, the grid
		// button shows.
		switch (viewMode) {
		case LIST:
			menuItem.findItem(ViewIds.menu_allsightings_listviewmode_list).setVisible(false).setEnabled(false);
			menuItem.findItem(ViewIds.menu_allsightings_listviewmode_grid).setVisible(true).setEnabled(true);
			break;
		
		case GRID:
			menuItem.findItem(ViewIds.menu_allsightings_listviewmode_grid).setVisible(false).setEnabled(false);
			menuItem.findItem(ViewIds.menu_allsightings_listviewmode_list).setVisible(true).setEnabled(true);
			break;
		}
		
		/*
		 * Hide "Add <species>" option
		 */
		try {
			if (memberId != null) {
				menuItem.findItem(ViewIds.menu_allsightings_add).setVisible(false).setEnabled(false);
			}
		} catch (Exception e) {
			
		}

		/*
		 * Hide "Add <species>" and filter button if showing liked sightings
		 */
		try {
	        if (likedByMemberId != null) {
				menuItem.findItem(ViewIds.menu_allsightings_add).setVisible(false).setEnabled(false);
				menuItem.findItem(ViewIds.menu_allsightings_listoperations).setVisible(false).setEnabled(false);
	        }
		} catch (Exception e) {
			
		}
	}
	
	public boolean isMySightingsMode() {
		boolean myset = false;
		// Reads the field directly, while loadMore goes through currentSightingsMode. Only
		// MYSIGHTINGS gives true.
		switch (sightingsMode) {
		case MYSIGHTINGS:
			myset = true;
			break;
		}
		
		return myset;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		stopped = true;
		System.gc();
	}
	

	@Override
    public void onMemberSightingsListResult(CachedSightingsList result) {
		// onOptionsChanged also calls this directly with the cached list of the member's own
		// sightings.
		runOnUiThread(new MemberSightingsLoadedRunnable(this, result));
    }
	
	@Override
    public void onSightingsListResult(final CachedSightingsList result, final boolean append) {
		runOnUiThread(new DisplayResultRunnable(this, result, append));
	}
		
	@Override
    public void onMemberLikedSightingsResult(final CachedSightingsList result) {
		runOnUiThread(new RefreshSightingsRunnable(this, result));
	}
	
	/**
	 * Update all "No sightings available" views
	 */
	public void updateEmptyHints(boolean usedefault) {
		// Only the grid adapter's count decides the visibility of both hints. usedefault picks
		// between the two no-items texts.
		if (gridAdapter.getCount() <= 0) {
		
	        gridNoItemsHint.setVisibility(View.VISIBLE);
	        listNoItemsHint.setVisibility(View.VISIBLE);
	        
	        if (usedefault) {
		        gridNoItemsHint.setText(getResources().getString(StringResourceIds.nmsightings_noitemsinlist));
		        listNoItemsHint.setText(getResources().getString(StringResourceIds.nmsightings_noitemsinlist));
	        } else {
	        	listNoItemsHint.setText(getResources().getString(StringResourceIds.nmsightings_noitemsinlist_pure));
	        	gridNoItemsHint.setText(getResources().getString(StringResourceIds.nmsightings_noitemsinlist_pure));
	        }
		} else {
			gridNoItemsHint.setVisibility(View.GONE);
			listNoItemsHint.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Refresh the like count
	 * @param result
	 */
	public void refreshLikes(CachedSightingsList result) {
		// A null or empty result does nothing. Sightings with a photo are counted; the photo
		// itself keeps no like count to set again.
		if (result != null && result.getSightingsList() != null && result.getSightingsList().size() > 0) {
			int i = 0;
			for (Object o : result.getSightingsList()) {
				Sighting s = (Sighting) o;
				if (s.hasPhoto()) {
					i++;
				}
			}
		}
	}
	
	void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}
	
	/**
	 * Fetches the photos of the given sightings into the cache directory; runs on a worker thread.
	 */
	void loadImages(CachedSightingsList result) {
		// A null result or a null list returns at once. Sightings without a photo, or with a photo
		// but no thumbnail url, are skipped, and the downloads are called one after another in
		// list order.
		if (result == null || result.getSightingsList() == null) {
			return;
		}
		for (Object o : result.getSightingsList()) {
			Sighting s = (Sighting) o;
			if (s.hasPhoto() && s.getPhoto().getThumbnailUrl() != null) {
				s.getPhoto().download(s.getPhoto().getThumbnailUrl(), false);
			}
		}
	}
	
	/**
	 * The rows both adapters show are replaced or extended by the setItems/addItems that follow.
	 * The adapters' changed flag stays as it is: it marks lists of the member's own sightings,
	 * whose taps open the display screen instead of the detail.
	 */
	void clearDisplayedSightings() {
	}
	
	void onViewModeChanged() {
		updateEmptyHints(true);
	}
	
	@Override
	public Object GetCurrentSubMenuItem() {
		return sightingsMode;
	}
	
	@Override
	public RootType GetCurrentRootType() {
		return RootType.SIGHTINGS;
	}

	
	@Override
	public DrawerLayout GetDrawerLayout() {
		// The view is looked up again on every call.
		return (DrawerLayout)findViewById(ViewIds.drawer_sightingslist_layout);
	}

	@Override
	public View GetDrawerWrapper() {
		return findViewById(ViewIds.drawer_sightingslist_menu); 
	}

	@Override
	public void onComplete() {
		// Only the spinner of the view that is shown is stopped. The other layout keeps its
		// refreshing state.
		switch (viewMode) {
		case LIST:
			listRefreshLayout.setRefreshing(false);
			break;
		case GRID:
			gridRefreshLayout.setRefreshing(false);
		}
	}

	public enum ListOption_Filter {
		ALL,
		WITH_PHOTO;
		
		/**
		 * Get the internal id associated with this value
		 * @return internal id
		 */
		public int GetId() {
			// The ids are written out explicitly, so reordering the constants does not change
			// them. ALL is 0 and WITH_PHOTO is 1.
			int i = 0;
			
			switch (this) {
			case ALL:
				i = 0;
				break;
				
			case WITH_PHOTO:
				i = 1;
				break;
			}
			
			return i;
		}
	}

	public enum ListOption_Sort {
		CREATED,
		LAST_ACTIVITY,
		LIKE_COUNT,
		SEEN;
		
		/**
		 * Get the internal id associated with this value
		 * @return internal id
		 */
		public int GetId() {
			// CREATED is 0, LAST_ACTIVITY 1, LIKE_COUNT 2 and SEEN 3. These are fixed values, not
			// ordinals.
			int i = 0;
			
			switch(this) {
			case CREATED:
				i = 0;
				break;
				
			case LAST_ACTIVITY:
				i = 1;
				break;
				
			case LIKE_COUNT:
				i = 2;
				break;
				
			case SEEN:
				i = 3;
				break;			
			}
			
			return i;
		}
	}

	public enum ListViewMode {
		LIST,
		GRID
	}
}
