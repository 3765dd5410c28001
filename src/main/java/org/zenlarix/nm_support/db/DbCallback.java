/*
 * Receives the database life-cycle events forwarded by DatabaseOpenHelper.
 */
package org.zenlarix.nm_support.db;

public interface DbCallback {

    void onCreate(DbCallback callback);
    void onUpgrade(DbCallback callback, int from, int to);
    void onOpen(DbCallback callback);
}
