/*
 * Process-wide on/off switch for the id filter, starting enabled; runSearch builds the click or
 * manual id clause only while it is on.
 */
package org.zenlarix.nm_filter.state;

import org.zenlarix.nm_support.events.Broadcaster;

public class FilterEnabledState extends Broadcaster
{
    private static FilterEnabledState ourInstance = new FilterEnabledState();

    public static FilterEnabledState getInstance()
    {
        return ourInstance;
    }

    private FilterEnabledState()
    {
    }

    private boolean _enabled = true;

    /**
     * Stores the flag without calling notifySubscribers; the next runSearch reads it.
     */
    public void setEnabled(final boolean enabled)
    {
        _enabled = enabled;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }
}
