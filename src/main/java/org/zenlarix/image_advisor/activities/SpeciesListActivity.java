/*
 * Lets the user choose a species for a submission. loadSpecies builds the adapter's item list: a
 * "#" entry, an "other species" placeholder, then either all indexed species or only those whose
 * ids are in the selection set. Action bar items switch between the two modes: handleActionBarItem
 * flips showAllSpecies, invalidates the menu and reloads. prepareActionBarMenu then shows only the
 * opposite toggle and wires up the search view. Taps on list items go to SpeciesItemClickListener.
 */
package org.zenlarix.image_advisor.activities;

import android.app.SearchManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.UUID;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.SpeciesListAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarMenuItemsActivity;
import org.zenlarix.image_advisor.model.SpeciesList;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.RootType;

public class SpeciesListActivity  extends NMIA_BaseLeftMenuActionbarMenuItemsActivity {

	
	ListView speciesListView;
    /**
     * Raw list holding a String entry and JsonSpecies entries side by side, so the adapter has to
     * accept both kinds.
     */
    ArrayList speciesItems;
    SpeciesListAdapter speciesAdapter;

    Integer submissionId;

    /**
     * false means the list is limited to the selected species; true lists every indexed species.
     */
    boolean showAllSpecies = false;

    /**
     * The empty set made here is replaced in onCreate by the set that MainListModel returns.
     */
    HashSet selectedSpeciesIds = new HashSet<UUID>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_specieslist);

        this.speciesListView = (ListView)this.findViewById(ViewIds.nmia_specieslist_list);

        this.selectedSpeciesIds = MainListModel.getInstance().getSpeciesSelectionIds();

        // The first load is always the filtered view, because showAllSpecies starts false.
        this.loadSpecies(this.showAllSpecies);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public void loadSpecies(boolean showAll) {

        // A fresh list on each call means switching modes replaces the contents and never adds to
        // the old list.
        this.speciesItems = new ArrayList();



        // The submission id is read from the intent again on every load. If it is null, only an
        // error is logged, and the list view keeps whatever adapter it had before.
        this.submissionId = Submission.getSubmissionIdFromIntent(this.getIntent());

        if(submissionId != null) {


            // The placeholder gets a new random UUID on each load, so its id is not stable between
            // reloads.
            JsonSpecies other = new JsonSpecies("",null,UUID.randomUUID(),this.getResources().getString(StringResourceIds.nmia_otherspecies),"","");


            other.markFlagged();

            this.speciesItems.add("#");
            this.speciesItems.add(other);

            if(showAll == true) {
                this.speciesItems.addAll(AdvisorState.getSubmissions().getIndexedSpecies());
            } else {
                SpeciesList speciesList = new SpeciesList();
                ArrayList<JsonSpecies> species = new ArrayList<JsonSpecies>();
                // Keeps only the species whose GetId is in the selection set, in the order they
                // are iterated.
                for(JsonSpecies s : AdvisorState.getSubmissions()) {
                    if(this.selectedSpeciesIds.contains(s.GetId())) {
                        species.add(s);
                    }
                }
                ArrayList<JsonGenus> genus = new ArrayList<JsonGenus>();
                // All genera are copied without filtering; only the species are narrowed down.
                for(JsonGenus g : AdvisorState.getSpeciesList()) {
                    genus.add(g);
                }

                // The response is stamped with the current time in milliseconds. Indexing then
                // runs on this filtered set and not on the full one.
                speciesList.loadResponse(new SpeciesResponse(species,genus,new Date().getTime()));

                this.speciesItems.addAll(speciesList.getIndexedSpecies());

            }



            this.speciesAdapter = new SpeciesListAdapter(speciesItems, this);
            this.speciesListView.setAdapter(speciesAdapter);
            this.speciesListView.setOnItemClickListener(new SpeciesItemClickListener(this));

            // Invalidating the menu makes the platform call prepareActionBarMenu again, so the
            // toggle items match the rebuilt list.
            this.invalidateOptionsMenu();

        } else {
            _logger.error("SpeciesLIst without SubmissionId. THis shouldnt happen!");
        }
    }


    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_specieslist;
    }

    @Override
    protected void handleActionBarItem(MenuItem item) {
        // Each toggle sets the flag first, then refreshes the menu and reloads, so loadSpecies and
        // prepareActionBarMenu both see the new mode. Other items are ignored here.
        if(item.getItemId() == ViewIds.menu_specieslist_all) {
            this.showAllSpecies = true;
            this.invalidateOptionsMenu();
            this.loadSpecies(this.showAllSpecies);

        } else if(item.getItemId() == ViewIds.menu_specieslist_internal) {
            this.showAllSpecies = false;
            this.invalidateOptionsMenu();
            this.loadSpecies(this.showAllSpecies);
        }
    }

    @Override
    protected void prepareActionBarMenu(Menu menu) {

        final MenuItem myActionMenuItem = menu.findItem(ViewIds.menu_specieslist_search);

        MenuItem all = menu.findItem(ViewIds.menu_specieslist_all);
        MenuItem internal = menu.findItem(ViewIds.menu_specieslist_internal);

        // Only the toggle for the mode not currently shown is visible and enabled. While all
        // species are listed, just the "internal" item is offered.
        if(this.showAllSpecies == true) {
            all.setVisible(false).setEnabled(false);
            internal.setVisible(true).setEnabled(true);
        } else {
            all.setVisible(true).setEnabled(true);
            internal.setVisible(false).setEnabled(false);
        }


        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = null;
        searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));


        // The search text field is found by its platform resource name so its text can be set to
        // white; this needs the search view to contain that id.
        TextView txtSearch = ((TextView) searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null)));
        int textColor = this.getResources().getColor(ColorResources.white);
        txtSearch.setTextColor(textColor);


        // Query text changes are handed to SpeciesSearchQueryListener, which is given this
        // activity.
        searchView.setOnQueryTextListener(new SpeciesSearchQueryListener(this));
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.ONLINECONSULT;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmsightings_create_species);
    }


    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_anfrage);
    }
}
