/*
 * Builds and keeps the app's SQLite schema through SQLiteOpenHelper, and calls a
 * DatabaseEventListener after create, open and upgrade. onCreate makes the android_binary,
 * my_sightings and general_settings tables. onOpen then reruns onUpgrade from version 1 up to the
 * version given to the constructor, so every upgrade step has to cope with changes already
 * applied. It copes by running each statement in its own try block that discards the exception.
 * That stored version decides which create and upgrade steps run.
 */
package org.zenlarix.nm_settings.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.database.DatabaseEventListener;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static Logger _logger = LogManager.getLogger(DatabaseHelper.class);

    @Override
	public void onCreate(SQLiteDatabase database) {
    	// Only do this one if first table
    	if (this.version <= 1) {
	    	// Each row is keyed by resolution, object table and object id, the same columns that
	    	// DownloadItem lists.
	    	String tableName = "android_binary";
	    	String create_table_sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (resolution INTEGER NOT NULL, object_table INTEGER NOT NULL, object_id INTEGER NOT NULL, hash CHAR, size_in_bytes INTEGER, downloaded_successful BOOL, PRIMARY KEY (resolution, object_table, object_id))";
	    	database.execSQL(create_table_sql);
    	}

    	
    	// Create My Sightings table
    	String tableName3 = "my_sightings";
    	// Unlike the other two statements, this one has no IF NOT EXISTS, so it throws if
    	// my_sightings already exists. onUpgrade issues the same statement inside a try.
    	String create_table_sql3 = "CREATE TABLE " + tableName3 + " (id INTEGER PRIMARY KEY NOT NULL, nm_species_id INTEGER, longitude DOUBLE, latitude DOUBLE, formatted_address CHAR, node CHAR, special_fields CHAR, date DATETIME, imagepath CHAR, small_url CHAR, thumb_url CHAR, large_url CHAR, last_edited DATETIME, member_id INTEGER, created_date DATETIME, like_count INTEGER, comment_count INTEGER, uuid CHAR, submission_id INTEGER)";
    	database.execSQL(create_table_sql3);
    	
    	
    	// Create general settings table
    	String tableName2 = "general_settings";
    	String create_table_sql2 = "CREATE TABLE IF NOT EXISTS " + tableName2 + " (key CHAR NOT NULL, value CHAR NOT NULL, PRIMARY KEY (key))";
    	database.execSQL(create_table_sql2);

		// Reached only if all execSQL calls above succeed; an exception from any of them skips
		// this notification.
		listener.onCreated(listener);
	}
    
    /**
     * Schema version asked for by the caller. onCreate checks it, and onOpen uses it as the
     * upgrade target.
     */
    private final int version;
    private final DatabaseEventListener listener;
    
    /**
     * Passing null as the cursor factory makes SQLiteOpenHelper use the platform default.
     */
    public DatabaseHelper(Context context, String databaseName, int databaseVersion, DatabaseEventListener listener) {
    	super(context, databaseName, null, databaseVersion);
    	this.version = databaseVersion;
    	this.listener = listener;
    }
    
    /**
     * Only logs the given version; it checks nothing.
     */
    public static void verifyVersion(int databaseVersion) {
    	_logger.info("VerifyVersion is not implemented... Do we need this!?? " + databaseVersion);
    }

	@Override
	public void onOpen(SQLiteDatabase db) {
		// Runs every upgrade step on each open; failing statements are ignored
		this.onUpgrade(db, 1, this.version);
		// Sent after the upgrade pass has run, so listeners are told only once the upgrade
		// statements have been tried.
		listener.onOpened(listener);
	}
	
	/**
	 * Each step swallows its own failure, so a table or column that already exists does not stop
	 * later steps. For example, when onOpen passes oldVersion 1 and newVersion 4, every step is
	 * attempted.
	 */
	@Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // With oldVersion 1 from onOpen, this test holds whatever newVersion is.
        if (oldVersion < 3 || newVersion > 2) {
            try {
            	String tableName = "my_sightings";
            	String create_table_sql = "CREATE TABLE " + tableName + " (id INTEGER PRIMARY KEY NOT NULL, nm_species_id INTEGER, longitude DOUBLE, latitude DOUBLE, formatted_address CHAR, node CHAR, special_fields CHAR, date DATETIME, imagepath CHAR, small_url CHAR, thumb_url CHAR, large_url CHAR, last_edited DATETIME, member_id INTEGER, created_date DATETIME, like_count INTEGER, comment_count INTEGER, uuid CHAR, submission_id INTEGER)";
            	sqLiteDatabase.execSQL(create_table_sql);
            } catch (Exception ex) {
            	
            }
        }
        
        // Any target above 1 drops android_binary. With target 1, the table made in onCreate
        // stays.
        if (newVersion > 1) {
            try {
            	String delete = "DROP TABLE android_binary";
            	sqLiteDatabase.execSQL(delete);
            } catch (Exception ex) {
            	
            }
        }
        
        // Targets of 4 and up add the genus and kingdom columns. Each ALTER has its own try, so a
        // column that is already present does not block the other.
        if (newVersion > 3) {
        	try {
            	String tableName = "my_sightings";
            	String alter_table_sql = "ALTER TABLE " + tableName + " ADD genus CHAR DEFAULT NULL;";
            	sqLiteDatabase.execSQL(alter_table_sql);
            } catch (Exception ex) {
            	
            }
        	try {
            	String tableName = "my_sightings";
            	String alter_table_sql = "ALTER TABLE " + tableName + " ADD kingdom CHAR DEFAULT NULL;";
            	sqLiteDatabase.execSQL(alter_table_sql);
            } catch (Exception ex) {
            	
            }
        }
        
        if (oldVersion < 5 || newVersion > 4) {
            try {
            	String tableName = "genus";
            	String create_table_sql = "CREATE TABLE " + tableName + " (namelat CHAR PRIMARY KEY NOT NULL, kingdom CHAR NOT NULL, nameloc CHAR, json CHAR, according_species_globalids CHAR)";
            	sqLiteDatabase.execSQL(create_table_sql);
            } catch (Exception ex) {
            	
            }
        }
        
        if (oldVersion < 5 || newVersion > 4) {
            try {
            	String tableName = "species";
            	String create_table_sql9 = "CREATE TABLE " + tableName + " (nm_id INTEGER PRIMARY KEY NOT NULL, namelat CHAR NOT NULL, nameloc CHAR, genus CHAR, kingdom CHAR, json_names CHAR, uuid CHAR)";
            	sqLiteDatabase.execSQL(create_table_sql9);
            } catch (Exception ex) {
            	
            }
        }
        
        // Called even when every step above failed, since those failures are discarded.
        listener.onUpgraded(listener, oldVersion, newVersion);
    }

}
