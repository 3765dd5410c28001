/*
 * Creates and versions an encrypted SQLite database through SQLCipher's open helper. The helper
 * calls onCreate for a database with no schema yet and onUpgrade when the stored version is below
 * the one given to the constructor. onCreate builds a module licence table and a key/value
 * settings table. onUpgrade only writes trace lines, and onOpen does nothing.
 */
package org.zenlarix.licensedb;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class LicenseDatabaseHelper extends SQLiteOpenHelper {
	private static Logger _logger = LogManager.getLogger(LicenseDatabaseHelper.class);
	
	public LicenseDatabaseHelper(Context context, String databaseName, int databaseVersion) {
		// The null cursor factory makes the database use its default cursors; databaseVersion is
		// what onUpgrade's oldVersion is compared against.
		super(context, databaseName, null, databaseVersion);
	}
	
	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each licence row is keyed by id; expiration_date is the only column that may be NULL,
		// and the two flags are stored as INTEGER.
		db.execSQL("CREATE TABLE IF NOT EXISTS user_modules (id INTEGER NOT NULL, module_identifyer CHAR NOT NULL, module_type CHAR NOT NULL, module_value CHAR NOT NULL, expiration_date BIGINT, is_valid INTEGER NOT NULL, license_type CHAR NOT NULL, is_permanent INTEGER NOT NULL, PRIMARY KEY(id))");
		
		// With key as primary key, a second plain insert of the same key fails instead of adding a
		// row.
		db.execSQL("CREATE TABLE IF NOT EXISTS general_settings (key CHAR NOT NULL, value CHAR NOT NULL, PRIMARY KEY (key))");
	}
	
	// Upgrading Database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Checks are cumulative, not else-if, so an upgrade from version 1 to 3 logs both "< 2"
		// and "< 3"; neither step alters any table.
		if(oldVersion < 2) {
			_logger.trace("< 2");
		}
		if(oldVersion < 3) {
			_logger.trace("< 3");
		}
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
	}
}
