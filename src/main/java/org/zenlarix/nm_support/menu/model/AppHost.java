package org.zenlarix.nm_support.menu.model;

/**
 * A language as the content lists search it: its name and alternative-name columns.
 */
public interface AppHost
{
    /**
     * Both give names of columns to search, not the names themselves.
     */
    String getNameColumn();
    String getAltNameColumn();
}
