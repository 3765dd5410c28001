/*
 * Lets the user pick a genus for the sighting being edited, listing either every genus from
 * getAllGenusList or only the genera that have at least one species in the current species
 * selection (getInternalGenusList). onCreate reads the sighting and the origin extras from the
 * intent, then onGenusListLoaded shows a loading dialog and hands the activity to a
 * SpeciesListLoadRunnable on a background thread. Both genus lists are kept in static caches
 * shared by every instance. The filtered list is rebuilt when the selection in MainListModel
 * differs from the copy saved at its last build. The action bar switches between the two lists,
 * and back returns to NMSightings_CreateActivity with the sighting.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.adapters.GenusAdapter;
import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.models.SightingsSearch;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.util.LapTimer;

public class NMSightings_GenusListActivity extends NMSightings_BaseCommunicationMenuItemsActivity {

    static Logger _logger = LogManager.getLogger(NMSightings_GenusListActivity.class);
    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static JsonGenus selectedGenus = null;
    /**
     * Filtered genus list built by getInternalGenusList; static, so it survives between launches
     * until the species selection changes.
     */
    private static SightingsSearch internalGenusListCache;
    /**
     * Copy of the species selection taken when internalGenusListCache was built, compared against
     * the current selection to decide whether to rebuild.
     */
    private static HashSet internalGenusListSelection;
    /**
     * Unfiltered genus list built by getAllGenusList; static and reused while it is non-empty.
     */
    private static SightingsSearch allGenusListCache;
    GenusAdapter adapter;

    private ImageAdvisorList cachedSpeciesList;
    ListView genusListView;
    /**
     * False selects the filtered list; prepareActionBarMenu reads it to decide which switch item
     * to show.
     */
    boolean showAllGenera = false;
    /**
     * When false, prepareActionBarMenu hides both list-switch items.
     */
    private boolean searchEnabled = true;
    String cameFrom;
    Integer mySightingId;
    Sighting currentSighting;
    ArrayList genusItems;
    String searchQuery;
    private HashSet visibleNames;
    private HashSet speciesFilter;
    private HashSet genusLatinNames;

    private SightingsMode subMenuMode = SightingsMode.CREATESIGHTING;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmsightings_specieslist);

        genusListView = (ListView) findViewById(ViewIds.nmsightings_specieslist_list);
        genusItems = new ArrayList();

        // A null sighting makes onCreate finish without loading anything.
        currentSighting = Sighting.fromIntent(getIntent());

        if(getIntent().getExtras() != null)
        {
            cameFrom = getIntent().getExtras().getString("nmsightings_species_camefrom");
            // mySightingId stays null unless the extra is present, and onBackPressed only forwards
            // it when it is non-null.
            if(getIntent().getExtras().containsKey("nmsightings_mysighting_id"))
                mySightingId = getIntent().getExtras().getInt("nmsightings_mysighting_id");
        }

        if(currentSighting == null)
        {
            _logger.error("CurrEditingSighting is NULL, do nothing!");
            // Returning here skips the load, so visibleNames stays unset.
            finish();
        }
        else
        {
            visibleNames = MainListModel.getInstance().getSpeciesSelectionIds();
            invalidateOptionsMenu();
            onGenusListLoaded(genusList);
        }
    }

    SightingsSearch genusList;
    public SightingsSearch getAllGenusList()
    {
        // An empty cache counts as missing, so a build that found no genera is retried on the next
        // call.
        if(allGenusListCache == null || allGenusListCache.getEntries().size() <= 0) {
            ArrayList list = new ArrayList();

            // The set is reused and cleared so that names from an earlier build do not remain.
            if (genusLatinNames == null)
                genusLatinNames = new HashSet();
            else
                genusLatinNames.clear();

            _logger.trace("GetGenusList ");
            SightingsSearch sightingSearch = SightingsModule.getInstance().getImageAdvisorSightings();
            _logger.trace("DONE GetGenusList");

            // Only JsonGenus entries are kept; any other object type in the sectioned list is
            // skipped.
            ArrayList objs = sightingSearch.getSectionedList();
            for (Object o : objs) {
                if (o instanceof JsonGenus) {
                    genusLatinNames.add(((JsonGenus) o).getLatinName());
                    list.add((JsonGenus) o);
                }
            }

            // If the first read yields no genera, the advisor is prepared and the list is read
            // once more. No names are duplicated, because the first pass added none.
            if (list.size() <= 0) {
                SightingsModule.getInstance().prepareImageAdvisor();

                objs = SightingsModule.getInstance().getImageAdvisorSightings().getSectionedList();
                for (Object o : objs) {
                    if (o instanceof JsonGenus) {
                        genusLatinNames.add(((JsonGenus) o).getLatinName());
                        list.add((JsonGenus) o);
                    }
                }
            }

            // Even when this is still empty, the empty list is cached, and the size check above
            // triggers another rebuild on the next call.
            if (list.size() <= 0) {
                ErrorReporter.reportEvent("json_error", "Cannot get species list (size 0)", "NMSightings_GenusListActivity! ");
            }

            allGenusListCache = new SightingsSearch(AdvisorState.lastSyncStamp, list);
            _logger.trace("DONE GetGenusListALL");

            // Started only after a rebuild, never on a cache hit.
            new Thread(new PreloadDoneRunnable(this)).start();
        }
        else
            _logger.trace("GetGenusListAll from cache!");

        return allGenusListCache;
    }

    public SightingsSearch getInternalGenusList()
    {
        HashSet currentSelection = MainListModel.getInstance().getSpeciesSelectionIds();
        // With no saved selection, any non-null current selection counts as a change. Otherwise
        // the sets are compared by equals; for example, saved {1,2} against current {1,2,3} gives
        // true, and two null selections give false.
        boolean selectionChanged = internalGenusListSelection == null ? currentSelection != null : !internalGenusListSelection.equals(currentSelection);
        if(internalGenusListCache == null || internalGenusListCache.getEntries().size() <= 0 || selectionChanged) {
            // Clearing the species cache makes getSpeciesList rebuild with the new selection as
            // its filter.
            if (selectionChanged)
                cachedSpeciesList = null;


            ArrayList genusList = getAllGenusList().getEntries();

            _logger.trace("All Genus "+genusList.size());

            ImageAdvisorList speciesList = getSpeciesList();

            _logger.trace("All Species "+speciesList.getSpeciesList().size());

            // genus names are the first word of the species' latin names
            HashSet validGenus = new HashSet();
            Iterator speciesIterator = speciesList.getSpeciesList().iterator();
            while (speciesIterator.hasNext()) {
                JsonSpecies sp = (JsonSpecies) speciesIterator.next();
                String latinName = sp.getLatinName();
                // For example, "Parus major" becomes "Parus"; a one-word name is used whole.
                if(latinName.contains(" "))
                    latinName = latinName.substring(0, latinName.indexOf(" "));

                // Lower-casing here and when matching genera below makes the comparison
                // case-insensitive.
                validGenus.add(latinName.toLowerCase());
            }

            _logger.trace("All genus latin names from species "+validGenus.size());


            ArrayList filteredGenus = new ArrayList();

            Iterator genusIterator = genusList.iterator();
            while (genusIterator.hasNext()) {
                JsonGenus sp = (JsonGenus) genusIterator.next();
                // A genus is kept only if some species name starts with it; the order of the full
                // list is preserved.
                if (validGenus.contains(sp.getLatinName().toLowerCase()))
                    filteredGenus.add(sp);
            }


            _logger.trace("All genus from species "+filteredGenus.size());

            internalGenusListCache = new SightingsSearch(AdvisorState.lastSyncStamp, filteredGenus);
            // A separate copy is stored, so the saved selection does not change along with the set
            // it was taken from.
            internalGenusListSelection = currentSelection == null ? null : new HashSet(currentSelection);
            // Runs only when the filtered list was rebuilt.
            new Thread(new PreloadStartRunnable(this)).start();
        }
        else
            _logger.trace("GetGenusListInternal from cache!");

        return internalGenusListCache;
    }

    public ImageAdvisorList getSpeciesList()
    {
        // Rebuilt when missing or empty; getInternalGenusList sets it to null when the selection
        // changes.
        if(cachedSpeciesList == null || cachedSpeciesList.getSpeciesList().size() <= 0) {
            // The current selection is saved in speciesFilter and passed to buildImageAdvisorList
            // to restrict the species.
            speciesFilter = MainListModel.getInstance().getSpeciesSelectionIds();


            ArrayList myItems = new ArrayList();

            LapTimer.logLap("Before GotSpeciesList");
            ImageAdvisorList sightingSearch = SightingsModule.getInstance().buildImageAdvisorList(speciesFilter);
            LapTimer.logLap("AFTER GotSpeciesList");

            // Header objects in this list are dropped; only JsonSpecies entries go into the cached
            // list.
            ArrayList objs = sightingSearch.getSpeciesWithHeaders();
            _logger.trace("Got SORTED SpeciesList");
            for (Object o : objs) {

                if (o instanceof JsonSpecies) {
                    myItems.add(((JsonSpecies) o));
                }
            }

            cachedSpeciesList = new ImageAdvisorList(AdvisorState.lastSyncStamp, myItems);
        }
        return cachedSpeciesList;
    }

    public void onGenusListLoaded(SightingsSearch sightingSearch)
    {
        _logger.trace("DoAfterGetSpeicesList! "+(sightingSearch));
        // The dialog is shown before the worker thread starts, so it is up while the list loads.
        ShowLoadingDialog();
        new Thread(new SpeciesListLoadRunnable(this)).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(GetCustomTitle());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_genueslist;
    }

    @Override
    protected void handleActionBarItem(MenuItem item)
    {
        // Both branches clear the search query and invalidate the menu, so prepareActionBarMenu
        // swaps the visible switch item before the list reloads.
        if(item.getItemId() == ViewIds.menu_genueslist_all)
        {
            searchQuery = null;
            showAllGenera = true;
            invalidateOptionsMenu();
            onGenusListLoaded(genusList);
        }
        else if(item.getItemId() == ViewIds.menu_genueslist_internal)
        {
            showAllGenera = false;
            searchQuery = null;
            invalidateOptionsMenu();
            onGenusListLoaded(genusList);
        }
    }

    @Override
    protected void prepareActionBarMenu(Menu actionBarMenu)
    {
        MenuItem searchItem = actionBarMenu.findItem(ViewIds.menu_genueslist_search);
        MenuItem allItem = actionBarMenu.findItem(ViewIds.menu_genueslist_all);
        MenuItem internalItem = actionBarMenu.findItem(ViewIds.menu_genueslist_internal);

        // Only the item that switches to the other list is shown. In "all" mode that is the
        // internal item, and in filtered mode it is the all item.
        if(!searchEnabled)
        {
            allItem.setVisible(false).setEnabled(false);
            internalItem.setVisible(false).setEnabled(false);
        }
        else if(showAllGenera)
        {
            allItem.setVisible(false).setEnabled(false);
            internalItem.setVisible(true).setEnabled(true);
        }
        else
        {
            allItem.setVisible(true).setEnabled(true);
            internalItem.setVisible(false).setEnabled(false);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // The framework's search text field is looked up by its resource name so its text can be
        // coloured white.
        int textViewId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        ((TextView)searchView.findViewById(textViewId)).setTextColor(getResources().getColor(ColorResources.white));

        searchView.setOnQueryTextListener(new GenusSearchQueryListener(this, searchView));
    }

    @Override
    public void onBackPressed() {
        // The activity finishes and then starts the create screen, passing the sighting and, when
        // it was supplied, its id.
        Intent intent = new Intent(this, NMSightings_CreateActivity.class);
        currentSighting.writeToIntent(intent);
        if(mySightingId != null)
            intent.putExtra("nmsightings_mysighting_id", mySightingId);
        this.finish();
        startActivity(intent);
    }

    @Override
    public String GetCustomTitle()
    {
        return getResources().getString(StringResourceIds.nmsightings_create_genus);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return subMenuMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.SIGHTINGS;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout)findViewById(ViewIds.drawer_sightingsspecieslist_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_sightingsspecieslist_menu);
    }
}
