/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (the served library needs native
 * Android libraries). It hands every call on to android.database.sqlite.SQLiteDatabase: the
 * passphrase is taken and not used, nothing is encrypted. Only the members the app calls.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase
{
    /**
     * Cursor factory type of the open helper's constructor; the app passes null.
     */
    public interface CursorFactory
    {
    }

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db)
    {
        this.db = db;
    }

    /**
     * SQLCipher loads its native libraries here; plain SQLite needs nothing.
     */
    public static void loadLibs(Context context)
    {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy)
    {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)
    {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs)
    {
        return db.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql)
    {
        db.execSQL(sql);
    }

    public long insert(String table, String nullColumnHack, ContentValues values)
    {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs)
    {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs)
    {
        return db.delete(table, whereClause, whereArgs);
    }

    public void beginTransaction()
    {
        db.beginTransaction();
    }

    public void setTransactionSuccessful()
    {
        db.setTransactionSuccessful();
    }

    public void endTransaction()
    {
        db.endTransaction();
    }

    public boolean isOpen()
    {
        return db.isOpen();
    }

    public void close()
    {
        db.close();
    }
}
