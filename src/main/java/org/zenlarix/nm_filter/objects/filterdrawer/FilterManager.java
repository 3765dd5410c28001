/*
 * Lazily created singleton that gathers the shared state singletons as public fields: search flag,
 * text search, click-filter selection, placeholder, selected ids and current entry. Drawer code
 * reaches all of them through one object. The references are taken once, in the private
 * constructor.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import org.zenlarix.nm_filter.state.CurrentEntryState;
import org.zenlarix.nm_filter.state.FlagState;
import org.zenlarix.nm_filter.state.PlaceholderState;
import org.zenlarix.nm_filter.state.SelectedIdsState;
import org.zenlarix.nm_filter.state.TextSearchState;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;

public class FilterManager
{
    private static FilterManager instance = null;
    public FlagState searchFilterHolder;
    public TextSearchState textSearchState;
    public ClickfilterSelectionState clickfilterState;
    public PlaceholderState placeholderState;
    public SelectedIdsState selectedIdsState;
    public CurrentEntryState currentEntryState;

    /**
     * Creates the instance on the first call and returns that same instance on every later call;
     * there is no locking around the null check.
     */
    public static FilterManager getInstance() {
        if ( instance == null ) {
            instance = new FilterManager();
        }
        return instance;
    }

    private FilterManager() {
        this.searchFilterHolder = FlagState.getInstance();
        this.textSearchState = TextSearchState.getInstance();
        this.clickfilterState = ClickfilterSelectionState.getInstance();
        this.placeholderState = PlaceholderState.getInstance();
        this.selectedIdsState = SelectedIdsState.getInstance();
        this.currentEntryState = CurrentEntryState.getInstance();
    }

    /** Whether a filter restricts the list to the selected ids. */
    public boolean isActive() {
        return selectedIdsState.isRestricted();
    }
}
