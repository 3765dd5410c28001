/*
 * Builds and drives the collapsible filter panel. The constructor inflates the control layout into
 * the filter area and styles the top bar, back, reset and open/close buttons from the module
 * config. If the data provider has a root item, it then wires the state listeners, shows the
 * root's children and makes the panel visible. setItem is the navigation step: it replaces the
 * list adapter and chooses drill-down or toggle row clicks. minimizeFilter and maximizeFilter swap
 * the open/close listener on each call, and both act only after showFilter has set visible. The
 * helper listeners and runnables in this package read the package-private currentItem, adapter,
 * countView and filterManager fields.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.adapter.FilterEntryAdapter;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class FilterDrawer
{
    /**
     * Package-visible so that TopSearchVisibilityRunnable can log through the same logger.
     */
    static Logger _logger = LogManager.getLogger( FilterDrawer.class );
    private LayoutInflater inflater;
    private FrameLayout filterArea;
    private boolean visible = false;
    private boolean minimized;
    private View rootView;
    /**
     * Height of the filter area taken just before minimizing, raised to at least 150;
     * maximizeFilter writes it back.
     */
    private int minimizedHeight;
    private ListView listView;
    private ImageView backView;
    private ImageView resetView;
    private ImageView openCloseView;
    /**
     * Background of the filter area taken on minimize and reapplied on maximize when it is not
     * null.
     */
    private Drawable savedBackground;
    private Runnable refreshRunnable = null;
    private Runnable topSearchVisibilityRunnable = null;
    private Runnable filterCountRunnable = null;
    /**
     * The item whose selected ids the refresh runnable and the toggle listener publish. It is set
     * to the root once in the constructor, and setItem does not change it.
     */
    FilterItem currentItem;
    TextView countView;
    private float savedOffset = 0;
    private final TextView titleView;
    /**
     * Replaced on every setItem; the row click listeners look up entries in it by position.
     */
    BaseAdapter adapter;
    /**
     * The item whose children the list currently shows; setItem replaces it on each navigation
     * step, and the back button moves to its parent.
     */
    private FilterItem rootItem;
    FilterManager filterManager;


    public FilterDrawer( View rootView ) {
        this.rootView = rootView;
        filterArea = (FrameLayout) rootView.findViewById( ViewIds.guide_page_list_filterArea );
        inflater = LayoutInflater.from( rootView.getContext() );
        // Inflated without a parent, so the layout params come from the addView call below.
        final RelativeLayout controlView = (RelativeLayout) inflater.inflate( LayoutIds.guide_control_list_filter, null );
        controlView.setBackgroundColor( rootView.getResources().getColor( FilterModule.getInstance().getConfig().getFilterBackgroundColor() ) );
        filterArea.addView( controlView, new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
        final View topBar = controlView.findViewById( ViewIds.filter_drawer_topbar );
        topBar.setBackgroundColor( rootView.getResources().getColor( FilterModule.getInstance().getConfig().getTopBarColor() ) );
        titleView = (TextView) topBar.findViewById( ViewIds.filter_drawer_title );
        // Left empty here; setItem sets the title from the parent of the shown item.
        titleView.setText( "" );
        filterManager = FilterManager.getInstance();

        // Prepare navigation back view
        backView = (ImageView) controlView.findViewById( ViewIds.filter_drawer_back );
        // Pressed and focused both use the pressed icon. The empty state set is added last as the
        // fallback, because a StateListDrawable uses the first entry that matches.
        StateListDrawable backdrawable = new StateListDrawable();
        backdrawable.addState( new int[]{android.R.attr.state_pressed}, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getBackIconPressed(), rootView.getContext() ) );
        backdrawable.addState( new int[]{android.R.attr.state_focused}, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getBackIconPressed(), rootView.getContext() ) );
        backdrawable.addState( new int[]{}, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getBackIcon(), rootView.getContext() ) );
        backView.setImageDrawable( backdrawable );
        backView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v ) {
                // At the top level there is no parent, so the click does nothing.
                if ( !rootItem.isTopLevel() ) {
                    setItem( rootItem.getParent() );
                }
            }
        } );

        // Prepare reset button
        resetView = (ImageView) controlView.findViewById( ViewIds.filter_drawer_reset );
        StateListDrawable resetDrawable = new StateListDrawable();
        resetDrawable.addState( new int[]{android.R.attr.state_pressed}, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getResetIconPressed(), rootView.getContext() ) );
        resetDrawable.addState( new int[]{android.R.attr.state_focused}, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getResetIconPressed(), rootView.getContext() ) );
        resetDrawable.addState( new int[]{}, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getResetIcon(), rootView.getContext() ) );
        resetView.setImageDrawable( resetDrawable );
        resetView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v ) {
                // Resets the shown item's selection, redraws the rows, then publishes
                // currentItem's selection and reset visibility through refreshRunnable, which
                // exists only once InitEventListener has run.
                rootItem.resetSelection();
                adapter.notifyDataSetChanged();
                refreshRunnable.run();
            }
        } );

        // Prepare drawer-open/closebutton
        openCloseView = (ImageView) controlView.findViewById( ViewIds.filter_drawer_openclose );
        // The panel starts maximized, so the first click on this button minimizes it.
        openCloseView.setOnClickListener( new DrawerMinimizeClickListener( this ) );
        ButtonHelper.setBackground( openCloseView, DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getMinimizeIcon(), openCloseView.getContext()));

        countView = (TextView) controlView.findViewById( ViewIds.filter_drawer_count );
        countView.setTextColor( rootView.getResources().getColor( FilterModule.getInstance().getConfig().getCountTextColor() ) );

        listView = (ListView) controlView.findViewById( ViewIds.filter_drawer_container );
        // The drawer needs the provider's root to be set beforehand; without it no listeners are
        // wired, no list is shown and showFilter is not called.
        rootItem = NMFilter_DataProvider.getInstance().getRoot();
        if ( rootItem == null ) {
            _logger.error( "You have to set the ROot before!!!" );
        }
        else {
            // Listeners are wired before setItem and showFilter so the count label is already
            // filled when the panel appears.
            InitEventListener();
            currentItem = rootItem;
            setItem( rootItem );
            this.showFilter();
        }
    }

    final void minimizeFilter() {
        if ( visible ) {
            if ( minimized ) {
                _logger.warn( "No need to minimize a MINIMIZED filter UI" );
                return;
            }
            // Keeps the current height so that maximize can restore it; heights under 150 are
            // raised, so an area 90 pixels high reopens at 150.
            minimizedHeight = filterArea.getHeight();
            if ( minimizedHeight < 150 ) {
                minimizedHeight = 150;
            }
            _logger.trace( "MinimizeFilter with height " + minimizedHeight );
            if ( minimizedHeight == 0 ) {
                _logger.error( "Minimize with 0 height" );
            }
            savedBackground = filterArea.getBackground();
            // GONE rather than INVISIBLE, so the list no longer takes up space while the area is
            // shrunk.
            listView.setVisibility( View.GONE );
            listView.requestLayout();
            // Shrink the area down to the top bar only
            filterArea.getLayoutParams().height = filterArea.findViewById( ViewIds.filter_drawer_topbar ).getMeasuredHeight();
            filterArea.requestLayout();
            _logger.trace( "FilterSectionHeight: " + filterArea.getLayoutParams().height );

            minimized = true;
            // Swaps the icon and the listener so that the next click on the button maximizes.
            ButtonHelper.setBackground(openCloseView, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getMaximizeIcon(), openCloseView.getContext()));
            openCloseView.setOnClickListener( new DrawerMaximizeClickListener( this ) );
        }
        else {
            _logger.warn( "No need to minimize a non visible filter UI" );
        }
    }

    final void maximizeFilter() {
        if ( visible ) {
            if ( !minimized ) {
                _logger.warn( "No need to maximamize a NOT-MINIMIZED filter UI" );
                return;
            }
            _logger.trace( "MaximizeFilter with height " + minimizedHeight );
            // Restores the height taken by minimizeFilter.
            filterArea.getLayoutParams().height = minimizedHeight;
            if ( savedBackground != null ) {
                ButtonHelper.setBackground(filterArea, savedBackground);
            }
            listView.setVisibility( View.VISIBLE );
            filterArea.requestLayout();

            minimized = false;
            ButtonHelper.setBackground(openCloseView, DrawableUtils.loadDrawable( FilterModule.getInstance().getConfig().getMinimizeIcon(), openCloseView.getContext()));
            // Installs a listener that minimizes on the next click, so the button keeps
            // alternating.
            openCloseView.setOnClickListener( new DrawerRestoreClickListener( this ) );
        }
        else {
            _logger.warn( "Cant MaximizeFilter for non visible filter UI" );
        }
    }

    /**
     * Only the first call has an effect; minimize and maximize do nothing until this has set
     * visible.
     */
    public void showFilter() {
        if ( !visible ) {
            visible = true;
            filterArea.setVisibility( View.VISIBLE );
        }
        else {
            _logger.warn( "ShowFilter() already visible" );
        }

    }

    /**
     * Shows the children of item. It builds a new adapter over them, reloads the divider, updates
     * back and reset visibility, titles the bar, and picks the row click behavior. Lists whose
     * item has sub-branches drill down a level on click; other lists toggle the selection instead.
     */
    public void setItem( FilterItem item ) {
        _logger.trace( "SetItem to " + item.GetTitle() );
        rootItem = item;
        adapter = new FilterEntryAdapter( rootItem.getChildren(), rootView.getContext() );
        listView.setAdapter( adapter );
        listView.setDivider( rootView.getContext().getResources().getDrawable(FilterModule.getInstance().getConfig().getListDivider()));
        updateBackVisibility();
        updateResetVisibility();

        // Update title
        if ( rootItem.isTopLevel() ) {
            titleView.setText( "" );
        }
        else {
            // The bar shows the parent's title, not the title of the item being shown.
            titleView.setText( rootItem.getParent().GetTitle() );
        }

        // Handle drilldown
        if ( rootItem.hasSubBranches() ) {
            listView.setOnItemClickListener( new FilterDrillDownClickListener( this ) );
        }
        else {
            listView.setOnItemClickListener( new FilterToggleClickListener( this ) );
        }
    }

    private void updateBackVisibility() {
        if ( rootItem.isTopLevel() ) {
            backView.setVisibility( View.INVISIBLE );
        }
        else {
            backView.setVisibility( View.VISIBLE );
        }
    }

    /**
     * Also called after each toggle and refresh, so the reset button follows the shown item's
     * resettable state.
     */
    final void updateResetVisibility() {
        if ( rootItem.isResettable() ) {
            resetView.setVisibility( View.VISIBLE );
        }
        else {
            resetView.setVisibility( View.INVISIBLE );
        }
    }

    /**
     * Clears the three runnable fields and calls purge on both shared state objects before fresh
     * subscriptions are made.
     */
    public void ResetAllEventlistener() {
        this.refreshRunnable = null;
        this.topSearchVisibilityRunnable = null;
        this.filterCountRunnable = null;
        filterManager.selectedIdsState.purge();
        filterManager.searchFilterHolder.purge();

    }

    /**
     * Order matters: the runnables must be created before the subscribe calls, which would
     * otherwise receive null. The count runnable runs once right away so the label is filled
     * before any state change.
     */
    public void InitEventListener() {
        this.ResetAllEventlistener();
        SetAllEventListener();
        filterManager.selectedIdsState.subscribeOnMain( this.filterCountRunnable );
        filterManager.searchFilterHolder.subscribeOnMain( this.topSearchVisibilityRunnable );
        this.filterCountRunnable.run();

    }

    /**
     * Creates fresh runnables bound to this drawer. Subscription happens in InitEventListener, and
     * refreshRunnable is run only by the reset button.
     */
    public void SetAllEventListener() {
        refreshRunnable = new FilterRefreshRunnable( this );
        topSearchVisibilityRunnable = new TopSearchVisibilityRunnable( this );
        filterCountRunnable = new FilterCountRunnable( this );

    }
}
