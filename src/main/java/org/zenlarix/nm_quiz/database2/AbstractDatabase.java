/*
 * Base for database holders that keeps the context, file name and version, and opens the SQLite
 * database lazily through DatabaseHelper. On first open, DatabaseHelper creates or upgrades the
 * schema.
 */
package org.zenlarix.nm_quiz.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public abstract class AbstractDatabase {
	private static Logger _logger = LogManager.getLogger(AbstractDatabase.class);

	public SQLiteDatabase database;
	private String databaseName;
	private Context context;
	private int version;

	public AbstractDatabase(Context context, String databaseName, int version) {
		this.context = context;
		this.databaseName = databaseName;
		this.version = version;
		_logger.info("Created instance of " + this.getClass().getSimpleName());
	}

	public void open() {
		// A new handle is opened only when none exists or the old one was closed, so repeated
		// calls reuse an open handle.
		if (database == null || !database.isOpen()) {
			database = new DatabaseHelper(context, databaseName, version).getReadableDatabase();
		}
	}

	public SQLiteDatabase getDatabase() {
		// This checks only for null, so a closed handle is returned as is; call open() to reopen
		// it.
		if (database == null) {
			open();
		}
		return database;
	}
}
