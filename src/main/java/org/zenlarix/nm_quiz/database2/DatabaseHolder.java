/*
 * Concrete database holder that names the file after the app package plus the suffix _gameDb and
 * passes the version on to AbstractDatabase.
 */
package org.zenlarix.nm_quiz.database2;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class DatabaseHolder extends AbstractDatabase {
	private static Logger _logger = LogManager.getLogger(DatabaseHolder.class);

	private String databaseName;

	public DatabaseHolder(Context context, int version) {
		super(context, context.getPackageName() + "_gameDb", version);
		// This keeps its own copy of the name, because the base class field is private.
		this.databaseName = context.getPackageName() + "_gameDb";
	}

}
