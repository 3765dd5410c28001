/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (the served library needs native
 * Android libraries). It hands every call on to android.database.sqlite.SQLiteDatabase: the
 * passphrase is taken and not used, nothing is encrypted. Only the members the app calls.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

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

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)
    {
        return db.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs)
    {
        return db.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql)
    {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs)
    {
        db.execSQL(sql, bindArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values)
    {
        return db.insert(table, nullColumnHack, values);
    }

    public long insertOrThrow(String table, String nullColumnHack, ContentValues values)
    {
        return db.insertOrThrow(table, nullColumnHack, values);
    }

    public long replace(String table, String nullColumnHack, ContentValues values)
    {
        return db.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs)
    {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs)
    {
        return db.delete(table, whereClause, whereArgs);
    }

    public SQLiteStatement compileStatement(String sql)
    {
        return db.compileStatement(sql);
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

    public boolean inTransaction()
    {
        return db.inTransaction();
    }

    public boolean isOpen()
    {
        return db.isOpen();
    }

    public int getVersion()
    {
        return db.getVersion();
    }

    public String getPath()
    {
        return db.getPath();
    }

    public void close()
    {
        db.close();
    }
}
