/*
 * Process-wide holder of the ids picked in the click filter and of whether that filter is active.
 * setSelected and refresh notify subscribers, NMFilter_DataProvider among them, while reset
 * changes the state without notifying.
 */
package org.zenlarix.nm_filter.clickfilter;

import java.util.HashSet;

import org.zenlarix.nm_support.events.Broadcaster;

public class ClickfilterSelectionState extends Broadcaster
{
    private static ClickfilterSelectionState ourInstance = new ClickfilterSelectionState();

    public static ClickfilterSelectionState getInstance()
    {
        return ourInstance;
    }

    private ClickfilterSelectionState()
    {
    }

    private HashSet _currentlySelected = new HashSet();
    private boolean _clickfilterActive;

    /**
     * The given set is kept by reference rather than copied, so later changes by the caller show
     * through getSelected; null is replaced by an empty set.
     */
    public void setSelected(final HashSet set,
                            final boolean clickfilterSelection)
    {
        if (set == null) {
            _logger.error("Don't set _currentlySelected to NULL, please");
            _currentlySelected = new HashSet();
        } else {
            _currentlySelected = set;
        }
        _logger.error("Set _currentlySelected to " + _currentlySelected.size());
        _clickfilterActive = clickfilterSelection;
        notifySubscribers();
    }

    public HashSet getSelected()
    {
        return _currentlySelected;
    }

    public boolean isActive()
    {
        return _clickfilterActive;
    }

    public void reset()
    {
        _currentlySelected = new HashSet();
        _clickfilterActive = false;
    }

    /**
     * Notifies subscribers without changing anything, for example after a silent reset.
     */
    public void refresh()
    {
        notifySubscribers();
    }
}
