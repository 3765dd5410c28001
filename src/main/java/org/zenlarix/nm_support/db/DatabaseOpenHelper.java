/*
 * SQLCipher open helper that passes the create, upgrade and open events of one database file to a
 * DbCallback, or ignores them when the callback is null.
 */
package org.zenlarix.nm_support.db;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static Logger logger = LogManager.getLogger(DatabaseOpenHelper.class);
    private final DbCallback callback;

    public DatabaseOpenHelper(final Context context, final String name, final int version,
            final DbCallback callback)
    {
        // A null factory makes the helper use the library's default cursor factory.
        super(context, name, null, version);
        this.callback = callback;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        if (callback != null)
        {
            // The callback is handed itself, not db, so it must reach the database by its own
            // means.
            callback.onCreate(callback);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int from, final int to) {
        if (callback != null) {
            callback.onUpgrade(callback, from, to);
        }
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        if (callback != null) {
            callback.onOpen(callback);
        }
    }
}
