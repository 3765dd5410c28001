/*
 * Shows the species a user can pick for the sighting being created or edited, loading and
 * filtering the list on background threads. onCreate reads the sighting and an optional genus,
 * kingdom and own-sighting id from the intent. If a sighting is present, it shows a loading dialog
 * and starts a SpeciesLoadRunnable thread. getFilteredSpeciesList and getSortedSpeciesList build
 * and cache ImageAdvisorList objects that hold only JsonSpecies entries, and rebuild them whenever
 * the cache is null or empty. The action bar switches between the full and the internal list by
 * flipping showAll and rerunning onSpeciesListResult, which clears items and starts a
 * SpeciesFilterRunnable thread; back returns to the create screen with the sighting.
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
import java.util.UUID;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.MenuRes;
import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.adapters.SpeciesListAdapter;
import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.util.LapTimer;

public class NMSightings_SpeciesListActivity extends NMSightings_BaseCommunicationMenuItemsActivity {
    static Logger _logger = LogManager.getLogger(NMSightings_SpeciesListActivity.class);

    // species to display in list
    ListView speciesListView;
    /**
     * Rows for the list, which can hold plain strings such as the "#" entry added by
     * addUnknownSpecies as well as JsonSpecies, which is why countSpecies filters by type.
     */
    ArrayList items;

    private static JsonSpecies placeholderSpecies = null;


    /**
     * Never changed here; GetCurrentSubMenuItem reports it, so this screen always counts as part
     * of sighting creation.
     */
    private SightingsMode sightingsMode = SightingsMode.CREATESIGHTING;
    String cameFrom;

    // current sighting to edit
    Sighting editingSighting;

    // show all species instead of the internal list
    boolean showAll = false;
    /**
     * Both flags only decide which list-switch items prepareActionBarMenu shows, and hideInternal
     * is applied last so it overrides the showAll logic.
     */
    boolean menuEnabled = true;
    boolean hideInternal = false;

    /**
     * Selected species ids from MainListModel, read in onCreate and read again each time
     * getSortedSpeciesList rebuilds its cache.
     */
    HashSet speciesIds;
    /**
     * Reset to null whenever the user switches between all and internal species, so a switch drops
     * any active search.
     */
    String searchQuery = null;


    String genus;
    String kingdom;
    /**
     * Stays null unless the intent carries nmsightings_mysighting_id, and onBackPressed forwards
     * it only when it is set.
     */
    Integer mySightingId;


    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
        setContentView(LayoutIds.nmsightings_specieslist);
        speciesListView = (ListView) findViewById(ViewIds.nmsightings_specieslist_list);
        items = new ArrayList();
        // Sighting.fromIntent may give null, and the check below then closes the screen instead of
        // loading anything.
        editingSighting = Sighting.fromIntent(getIntent());

        // The extras are optional; without them genus and kingdom stay null and
        // getFilteredSpeciesList falls back to the whole advisor list.
        if (getIntent().getExtras() != null) {
            cameFrom = getIntent().getExtras().getString("nmsightings_species_camefrom");
            genus = getIntent().getExtras().getString("nmsightings_species_genus");
            kingdom = getIntent().getExtras().getString("nmsightings_species_kingdom");
            if (getIntent().getExtras().containsKey("nmsightings_mysighting_id")) {
                mySightingId = getIntent().getExtras().getInt("nmsightings_mysighting_id");
            }
        }

        if (editingSighting == null) {
            _logger.error("CurrEditingSighting is NULL, do nothing!");
            // Closing here keeps the screen from running with a null editingSighting, which
            // onBackPressed dereferences.
            finish();
        } else {
            // getting species id selection
            speciesIds = MainListModel.getInstance().getSpeciesSelectionIds();

            // The menu is rebuilt once speciesIds is set, and the loading dialog stays up while
            // SpeciesLoadRunnable runs on its own thread instead of the UI thread.
            invalidateOptionsMenu();
            ShowLoadingDialog();

            new Thread(new SpeciesLoadRunnable(this)).start();
        }
    }


    /**
     * Appends exactly two entries, a "#" string and then a flagged placeholder species with an
     * empty first value, a fresh random UUID and the localized unknown-species name; each call
     * makes a new UUID, so repeated calls add distinct placeholders.
     */
    public void addUnknownSpecies(ArrayList speciesList) {
        // Add Placeholder Species for Unknown Species
        JsonSpecies unknownSpecies = new JsonSpecies("", null, UUID.randomUUID(), getResources().getString(StringResourceIds.nmsightings_unknown_species), null, null);
        unknownSpecies.markFlagged();
        speciesList.add("#");
        speciesList.add(unknownSpecies);
    }

    private ImageAdvisorList filteredSpeciesList;


    /**
     * Returns the cached list but rebuilds it when it is null or empty, so an empty result is
     * tried again on the next call instead of being kept.
     */
    public ImageAdvisorList getFilteredSpeciesList() {
        if (filteredSpeciesList == null || filteredSpeciesList.getSpeciesList().size() <= 0) {
            ArrayList species = new ArrayList();

            if (speciesIdSet == null) {
                speciesIdSet = new HashSet();
            }
            // The id set is emptied on each rebuild, and only the path without genus and kingdom
            // fills it again, so after a genus lookup it stays empty.
            speciesIdSet.clear();

            // The list is limited to the species ids of that genus from the settings store only
            // when both genus and kingdom are set; with only one of them the full advisor list is
            // used.
            if (genus != null && kingdom != null) {
                JsonGenus genusSpecies = SettingsHolder.getInstance().getSettings().getSettingsStore().getGenus(genus, kingdom);
                filteredSpeciesList = SightingsModule.getInstance().buildImageAdvisorList(genusSpecies.getSpeciesIds());
            } else {
                // Keeps only JsonSpecies entries from the advisor list and records each id in
                // speciesIdSet; entries of other types are skipped.
                Iterator it = SightingsModule.getInstance().getImageAdvisorList().getSpeciesList().iterator();
                while (it.hasNext()) {
                    Object tmpObj = it.next();
                    if (tmpObj instanceof JsonSpecies) {
                        speciesIdSet.add(((JsonSpecies) tmpObj).GetId());
                        species.add((JsonSpecies) tmpObj);
                    }
                }

                // check image advisor, if species gone prepare again
                if (species.size() <= 0) {
                    // A single retry: the advisor is prepared again and the same scan repeated, so
                    // an empty advisor list costs at most one rebuild per call before the error is
                    // reported.
                    SightingsModule.getInstance().prepareImageAdvisor();

                    it = SightingsModule.getInstance().getImageAdvisorList().getSpeciesList().iterator();
                    while (it.hasNext()) {
                        Object tmpObj = it.next();
                        if (tmpObj instanceof JsonSpecies) {
                            speciesIdSet.add(((JsonSpecies) tmpObj).GetId());
                            species.add((JsonSpecies) tmpObj);
                        }
                    }
                }

                // still no species: report the error
                if (species.size() <= 0) {
                    // The report names this screen to help trace why the
                    // advisor list was empty.
                    ErrorReporter.reportEvent("json_error", "Cannot get species list (size 0)", "NMSightings_SpeciesListActivity! ");
                }

                // only view species
                filteredSpeciesList = new ImageAdvisorList(AdvisorState.lastUpdateStamp, species);
            }
        }

        return filteredSpeciesList;
    }

    private ImageAdvisorList sortedSpeciesList;

    /**
     * Builds the list from the current selection ids in MainListModel, keeps only JsonSpecies and
     * stamps it with AdvisorState.lastUpdateStamp. Because the result stays cached until it turns
     * out empty, selection changes made after a non-empty build are not picked up here.
     */
    public ImageAdvisorList getSortedSpeciesList() {
        if (sortedSpeciesList == null || sortedSpeciesList.getSpeciesList().size() <= 0) {
            speciesIds = MainListModel.getInstance().getSpeciesSelectionIds();
            ArrayList species = new ArrayList();

            // The two LapTimer marks around buildImageAdvisorList log how long that call takes.
            LapTimer.logLap("Before GotSpeciesList");

            ImageAdvisorList list = SightingsModule.getInstance().buildImageAdvisorList(speciesIds);
            LapTimer.logLap("AFTER GotSpeciesList");
            ArrayList tmpArray = list.getSpeciesList();
            _logger.trace("Got SORTED SpeciesList");
            for (Object tmpObj : tmpArray) {
                if (tmpObj instanceof JsonSpecies) {
                    species.add((JsonSpecies) tmpObj);
                }
            }
            sortedSpeciesList = new ImageAdvisorList(AdvisorState.lastUpdateStamp, species);
        }

        return sortedSpeciesList;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is applied again on every resume, not only once in onCreate.
        this.setTitle(GetCustomTitle());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // the list options menu
    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_specieslist;
    }

    /**
     * Both items clear the search, set showAll, and rebuild the menu so that only the opposite
     * item shows. Both then rerun onSpeciesListResult with the last stored speciesList to filter
     * it again; other item ids do nothing here.
     */
    @Override
    protected void handleActionBarItem(android.view.MenuItem item) {
        if (item.getItemId() == ViewIds.menu_specieslist_all) {
            searchQuery = null;
            showAll = true;
            invalidateOptionsMenu();

            // refresh the list
            onSpeciesListResult(speciesList);
        } else if (item.getItemId() == ViewIds.menu_specieslist_internal) {
            showAll = false;
            searchQuery = null;
            invalidateOptionsMenu();

            // refresh the list
            onSpeciesListResult(speciesList);
        }
    }

    /**
     * Counts only JsonSpecies rows, so header strings are left out; for items ["#", unknown
     * placeholder, species A] it returns 2.
     */
    public int countSpecies() {
        int count = 0;
        for (Object item : items) {
            if (item instanceof JsonSpecies)
                count++;
        }
        return count;
    }

    @Override
    protected void prepareActionBarMenu(Menu menu) {

        MenuItem searchItem = menu.findItem(ViewIds.menu_specieslist_search);
        MenuItem showAllItem = menu.findItem(ViewIds.menu_specieslist_all);
        MenuItem showInternalItem = menu.findItem(ViewIds.menu_specieslist_internal);
        // list switching is only offered while the species count is within the limit
        if (!menuEnabled) {
            showAllItem.setVisible(false).setEnabled(false);
            showInternalItem.setVisible(false).setEnabled(false);
        } else if (SettingsHolder.getInstance().getSettings().getSettingsStore().hasMoreSpeciesThan(countSpecies())) {
            if (showAll) {
                showAllItem.setVisible(false).setEnabled(false);
                showInternalItem.setVisible(true).setEnabled(true);
            } else {
                showAllItem.setVisible(true).setEnabled(true);
                showInternalItem.setVisible(false).setEnabled(false);
            }
        } else {
            showAllItem.setVisible(false).setEnabled(false);
            showInternalItem.setVisible(false).setEnabled(false);
        }

        // Checked after the branches above, so the internal item stays hidden whatever they chose.
        if (hideInternal) {
            showInternalItem.setVisible(false).setEnabled(false);
        }

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // The query field is found by the resource name "android:id/search_src_text" and not by a
        // generated id, so that its text can be made white.
        int searchTextViewId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(searchTextViewId);
        textView.setTextColor(getResources().getColor(ColorResources.white));

        // search listener
        searchView.setOnQueryTextListener(new SpeciesSearchListener(this, searchView));
    }

    // ----overidden for back-button
    @Override
    public void onBackPressed() {
        // return with selected species, etc
        Intent i = new Intent(this, NMSightings_CreateActivity.class);
        // Back does not simply close this screen: it opens NMSightings_CreateActivity with the
        // current state of editingSighting written into the intent.
        editingSighting.writeToIntent(i);

        if (mySightingId != null) {
            i.putExtra("nmsightings_mysighting_id", mySightingId);
        }

        // The screen is finished before the create screen starts, so it is not left on the back
        // stack.
        finish();
        startActivity(i);
    }

    /**
     * The last species list, kept so that the menu toggles can pass it back into
     * onSpeciesListResult for filtering again.
     */
    ImageAdvisorList speciesList;

    @Override
    public void onSpeciesListResult(ImageAdvisorList speciesList) {

        // items is emptied before the filter thread starts, so the filtering fills an empty list;
        // the argument itself is only logged here.
        items.clear();

        _logger.trace("DoAfterGetSpeicesList! " + speciesList + " - " + genus + " - " + kingdom + " - " + showAll + " - " + menuEnabled);

        // Filtering runs on a new thread through SpeciesFilterRunnable, which is given this
        // activity.
        new Thread(new SpeciesFilterRunnable(this)).start();

    }

    @Override
    public String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmsightings_create_species);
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
        // Both drawer views are looked up by id in this screen's layout on every call.
        return (DrawerLayout) findViewById(ViewIds.drawer_sightingsspecieslist_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_sightingsspecieslist_menu);
    }

    /**
     * Ids of the species found during the last rebuild of getFilteredSpeciesList without a genus
     * filter; that method creates the set when it is first needed.
     */
    private HashSet speciesIdSet;


    SpeciesListAdapter adapter;


}
