/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: it opens the database file
 * with android.database.sqlite (real SQLite) and hands the create/upgrade/open callbacks on. The
 * passphrase is taken and not used; nothing is encrypted. Only the members the app calls.
 */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper
{
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase wrapped;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        // The cursor factory passed in is dropped and null is handed on, where SQLCipher's own
        // helper uses the given factory.
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version)
        {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db)
            {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion)
            {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db)
            {
                SQLiteOpenHelper.this.onOpen(wrap(db));
            }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db)
    {
        if (wrapped == null || wrapped.db != db)
            wrapped = new SQLiteDatabase(db);
        return wrapped;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db)
    {
    }

    public SQLiteDatabase getWritableDatabase(String password)
    {
        return wrap(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase(String password)
    {
        return wrap(helper.getReadableDatabase());
    }

    public void close()
    {
        helper.close();
    }
}
