/*
 * Builds the list or grid inside a root layout and ties it to a MainListAdapter, an ObservableList
 * over the adapter's items, and an EventBus subscription. The constructor creates the view first,
 * then the adapter, then the event listener. Later changes arrive either through the
 * ObservableList's weak listener or through EventBus events handled by ChangeNotifier, and both
 * refresh whichever adapter is current. Selecting an item stores and publishes its id, asks the
 * activity to open it, updates the adapter and scrolls the row into view.
 */
package org.zenlarix.nm_list.model;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_list.adapter.MainListAdapter;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;
import org.zenlarix.nm_support.events.EventBus;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ImageSize;
import org.zenlarix.nm_support.menu.helper.SortMode;

public class ListPresenter {
    static Logger _logger = LogManager.getLogger(ListPresenter.class);
    MainListAdapter adapter;
    private NMBase_GuideActivity activity;
    Runnable eventListener = null;

    private DisplayMode displayMode;

    private ObservableList observableList;
    private AbsListView listView;
    private ImageSize imageSize;
    /**
     * -1 means nothing is selected; scrollToSelected matches this value against ListEntry.GetId.
     */
    private int selectedId = -1;
    private SortMode sortMode;
    private View noEntriesView;
    private int spareIndex = -1;
    private int adapterFlags = 0;


    public ListPresenter(LinearLayout listRootView, DisplayMode displayMode, ImageSize imageSize, SortMode sortMode, int adapterFlags, NMBase_GuideActivity activity) {
        this.displayMode = displayMode;
        this.imageSize = imageSize;
        this.sortMode = sortMode;
        this.adapterFlags = adapterFlags;
        this.activity = activity;

        // With a null root, only the mode settings are stored and an error is logged; no view,
        // adapter or listener is set up.
        if (listRootView != null) {

            noEntriesView = View.inflate(listRootView.getContext(), LayoutIds.nmlist_noentries, null);
            TextView tv = (TextView) noEntriesView.findViewById(ViewIds.nmlist_noentries_text);
            tv.setText(listRootView.getResources().getString(ListModule.getInstance().getConfig().getEmptyTextResId()));
            tv.setTextColor(listRootView.getResources().getColor(ListModule.getInstance().getConfig().getNoEntriesColorRes()));

            // Clearing first keeps a rebuild into the same root from stacking old lists; the
            // no-entries view is added after the list.
            listRootView.removeAllViews();

            switch (this.displayMode) {
                case Listview:
                    listView = new ListView(listRootView.getContext());
                    listRootView.addView(listView, new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    break;
                case Gridview:
                    // These grid values are provisional. GridSetup, posted by applyGridLayout,
                    // later fits the column count to the measured width and changes the vertical
                    // spacing from 10 to 5.
                    listView = new GridView(listRootView.getContext());
                    ((GridView) listView).setNumColumns(4);
                    ((GridView) listView).setColumnWidth(90);
                    ((GridView) listView).setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    ((GridView) listView).setVerticalSpacing(10);
                    applyGridLayout((GridView) listView, this.imageSize);
                    listRootView.addView((GridView) listView, new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    break;
                // Any other mode leaves listView null, so setupAdapter only logs an error.
                default:
                    break;
            }

            listRootView.addView(noEntriesView);

            // Order matters: setupAdapter needs listView, and InitEventListener then hooks up the
            // adapter that setupAdapter created.
            ResetAllEventlistener();

            setupAdapter();

            InitEventListener();
        } else {
            _logger.error("You cant initialize a NMList_ListUi with a listView that is NULL");
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int newId) {
        // Redraws the visible rows so the highlight follows the new id.
        selectedId = newId;
        invalidateList();
    }



    public void showNoEntries() {
        if (noEntriesView != null) {
            noEntriesView.setVisibility(View.VISIBLE);
        }
    }

    public void hideNoEntries() {
        if (noEntriesView != null) {
            noEntriesView.setVisibility(View.GONE);
        }
    }

    public DisplayMode getDisplayMode() {
        return this.displayMode;
    }

    public ImageSize getImageSize() {
        return this.imageSize;
    }

    public void setImageSize(ImageSize imageSize) {
        // Only stored here; setupAdapter uses it for the next adapter, and the grid's column count
        // is not recomputed.
        this.imageSize = imageSize;
    }

    public AbsListView getListView() {
        return listView;
    }

    public ObservableList getObservableList() {
        return observableList;
    }

    public static void applyGridLayout(GridView gridview, ImageSize imageSize) {

        // Posted rather than run now, because the column count depends on the grid's measured
        // width.
        gridview.post(new GridSetup(gridview, imageSize));

    }



    public void setupAdapter() {
        if (listView == null) {
            _logger.error("First set ListView!");
        } else {
            if (adapter != null) {
                adapter.ResetAllEventlistener();
            }
            adapter = new MainListAdapter(displayMode, imageSize, sortMode, this, adapterFlags);
            listView.setAdapter(adapter);
            listView.setFastScrollEnabled(true);

            // Calls to set on this list trigger the weak listener, which refreshes this
            // presenter's adapter.
            observableList = new ObservableList(adapter.getItems(), new WeakListUiListener(this, this));

            //click on entry in list
            listView.setOnItemClickListener(new ItemClickHandler(this));
        }
    }

    public void selectItem(ListEntry listEntry) {
        // The steps run in this order: store and publish the id, let the activity open the item,
        // refresh the adapter so the highlight moves, then scroll to the row.
        selectedId = listEntry.GetId();


        SelectedIdPublisher.getInstance().setSelectedId(listEntry.GetId());

        activity.openSelectedItem();

        adapter.onSelectionChanged();

        scrollToSelected();

    }

    public void scrollToSelected() {
        // index counts every item, ListEntry or not, so it is an adapter position. For example,
        // items header, id 3, id 7 with id 7 selected give 2. With no match, index ends equal to
        // the item count.
        int index = 0;
        int size = getAdapter().getItems().size();

        for (int i = 0; i < size; i++) {
            Object currentItem = getAdapter().getItems().get(i);
            if (currentItem instanceof ListEntry) {
                ListEntry entry = (ListEntry) currentItem;
                if (entry.GetId() == getSelectedId())
                    break;
            }

            index++;
        }

        getListView().post(new ScrollToPositionRunnable(this, index));
    }


    public MainListAdapter getAdapter() {
        return adapter;
    }


    //Event Stuff
    public void ResetAllEventlistener() {
        eventListener = null;
        EventBus.getInstance().purge();
        if (adapter != null)
            adapter.ResetAllEventlistener();
    }

    public void invalidateList() {
        getListView().invalidateViews();
    }

    public void InitEventListener() {
        // Starts from a reset, so each call creates and subscribes one fresh ChangeNotifier. That
        // notifier reads the adapter field at run time and so reaches the current adapter.
        ResetAllEventlistener();
        SetAllEventListener();
        EventBus.getInstance().subscribe(eventListener);
        if (adapter != null)
            adapter.InitEventListener();
    }

    public void SetAllEventListener() {
        eventListener = new ChangeNotifier(this);
    }

    /**
     * Shared refresh path for ObservableList changes and onDataChanged; a null adapter is logged
     * rather than thrown.
     */
    final void notifyAdapterChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else
            _logger.error("Adapter is NULL, check why");
    }


    public void onDataChanged() {
        notifyAdapterChanged();
    }



}
