package org.zenlarix.nm_support.database;

/**
 * Told by a database helper when its database was created, opened or upgraded; each hook receives
 * the listener itself.
 */
public interface DatabaseEventListener
{
    /**
     * Called once the helper has created its database.
     */
    void onCreated(DatabaseEventListener listener);
    void onOpened(DatabaseEventListener listener);
    /**
     * oldVersion and newVersion are the versions the database was upgraded from and to.
     */
    void onUpgraded(DatabaseEventListener listener, int oldVersion, int newVersion);
}
