/*
 * Process-wide holder of the latest search result. NMFilter_DataProvider.runSearch publishes the
 * id set here together with a restricted flag, and update notifies subscribers each time.
 */
package org.zenlarix.nm_filter.state;

import java.util.HashSet;

import org.zenlarix.nm_support.events.Broadcaster;

public class SelectedIdsState extends Broadcaster
{
    private static SelectedIdsState ourInstance = new SelectedIdsState();

    public static SelectedIdsState getInstance()
    {
        return ourInstance;
    }

    private SelectedIdsState()
    {
    }

    private boolean _restricted;
    private HashSet _currentIds;

    @Override public void notifySubscribers()
    {
        super.notifySubscribers();
    }

    /**
     * The set is stored by reference, so later changes to it show through getIds.
     */
    public void update(final HashSet currentIds, final boolean restricted)
    {
        _currentIds = currentIds;
        _restricted = restricted;
        notifySubscribers();
    }

    public HashSet getIds()
    {
        // A null set, either before the first update or passed in, is replaced by an empty one on
        // read.
        if (_currentIds == null) {
            _currentIds = new HashSet();
        }
        return _currentIds;
    }

    public boolean isRestricted()
    {
        return _restricted;
    }
}
