/*
 * Process-wide holder of the manually selected ids and of whether manual selection is active;
 * NMFilter_DataProvider reads the set when its filter source is MANUAL.
 */
package org.zenlarix.nm_filter.state;

import java.util.HashSet;

import org.zenlarix.nm_support.events.Broadcaster;

public class ManualSelectionState
        extends Broadcaster
{
    private static ManualSelectionState ourInstance = new ManualSelectionState();

    public static ManualSelectionState getInstance()
    {
        return ourInstance;
    }

    private ManualSelectionState()
    {
    }

    private HashSet _currentlySelected = new HashSet();
    private boolean _manualActive;

    /**
     * Overrides only to delegate to the base class, so the behaviour is the inherited one.
     */
    @Override public void notifySubscribers()
    {
        super.notifySubscribers();
    }

    /**
     * Keeps the given set by reference, turns null into an empty set, then notifies subscribers.
     */
    public void setSelected(final HashSet set,
                            final boolean manualSelection)
    {
        if (set == null) {
            _logger.error("Don't set _currentlySelected to NULL, please");
            _currentlySelected = new HashSet();
        } else {
            _currentlySelected = set;
        }
        _manualActive  = manualSelection;

        notifySubscribers();
    }

    public HashSet getSelected()
    {
        return _currentlySelected;
    }

    public boolean isActive()
    {
        return _manualActive;
    }
}
