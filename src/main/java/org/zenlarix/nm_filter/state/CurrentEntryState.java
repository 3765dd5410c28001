/*
 * Process-wide holder of the current filter entry; setEntry stores the item and notifies
 * subscribers, which NMFilter_DataProvider registers with.
 */
package org.zenlarix.nm_filter.state;

import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;
import org.zenlarix.nm_support.events.Broadcaster;

public class CurrentEntryState extends Broadcaster
{
    private static CurrentEntryState ourInstance = new CurrentEntryState();

    public static CurrentEntryState getInstance()
    {
        return ourInstance;
    }

    private CurrentEntryState()
    {
    }

    /**
     * Null until setEntry is first called.
     */
    private FilterItem _entry = null;

    public void setEntry(final FilterItem entry)
    {
        this._entry = entry;
        notifySubscribers();
    }
}
