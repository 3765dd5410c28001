/*
 * Loads the filter definition rows from the database once and keeps them in memory. The first
 * getFilters call runs loadFilters, which queries the table and columns named by the FilterModule
 * config, ordered by orderid. Each row becomes a DbFilterRecord, and later calls reuse the stored
 * list through a read-only view.
 */
package org.zenlarix.nm_filter.objects;

import android.database.Cursor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_filter.FilterModule;

public class FilterReader {
	
	private static Logger _logger = LogManager.getLogger(FilterReader.class);
	
	private final ArrayList filters = new ArrayList();
	private HashMap valueMap = new HashMap();
	private HashMap nameMap = new HashMap();

	private final SQLiteDatabase database;
	private boolean loaded;

	public FilterReader(final SQLiteDatabase database) {
		this.database = database;
		
	}

	public List getFilters() {
		if (!loaded)
			loadFilters();
		return Collections.unmodifiableList(filters);
	}
	
	private void loadFilters() {

		try {
			String tableToUse = FilterModule.getInstance().getConfig().getFilterTableName();
			// The configured columns must follow the order readFromCursor expects, from id at
			// index 0 to zoomable at index 15, because fields are read by position and not by
			// name.
			String[] cols =  FilterModule.getInstance().getConfig().getFilterColumns();

			database.beginTransaction();
			final Cursor cursor = database.query(tableToUse,
					cols,
					null, null, null, null, "orderid");

			if (cursor.moveToFirst()) {
				do {
					final FilterRecord r = new DbFilterRecord();
					r.readFromCursor(cursor);
					
					// A null parent reads as 0, so such rows are kept; only negative ids such as
					// -1 are dropped.
					if (r.parentId>=0)
						filters.add(r);	
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) cursor.close();
			database.setTransactionSuccessful();
			database.endTransaction();
			
		} catch (Exception ex) {
			String s = ex.toString();
			if (s.contains("android.database.sqlite.SQLiteException"))
				s = s.replace("android.database.sqlite.SQLiteException","");
			_logger.error("ReadFilter " + s);
			database.endTransaction();
		}
		_logger.trace("Read from DB: filter     " + filters.size());
		// This is set even after a failure, so a failed load is not retried and later calls return
		// whatever was read.
		loaded = true;
	}
}
