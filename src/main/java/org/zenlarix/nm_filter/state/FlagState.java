/*
 * Process-wide singleton holding a single boolean that starts false and is exposed read-only
 * through isFlag.
 */
package org.zenlarix.nm_filter.state;

import org.zenlarix.nm_support.events.Broadcaster;

public class FlagState extends Broadcaster
{
    private static FlagState ourInstance = new FlagState();

    public static FlagState getInstance()
    {
        return ourInstance;
    }

    private FlagState()
    {
    }

    private boolean flag         = false;

    public boolean isFlag()
    {
        return flag;
    }
}
