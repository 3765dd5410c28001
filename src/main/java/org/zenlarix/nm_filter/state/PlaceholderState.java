/*
 * Process-wide Broadcaster singleton with no state of its own, adding nothing beyond the private
 * constructor and getInstance.
 */
package org.zenlarix.nm_filter.state;

import org.zenlarix.nm_support.events.Broadcaster;

public class PlaceholderState extends Broadcaster
{
    private static PlaceholderState ourInstance = new PlaceholderState();

    public static PlaceholderState getInstance()
    {
        return ourInstance;
    }

    private PlaceholderState()
    {
    }
}
