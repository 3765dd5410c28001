/*
 * SQLiteOpenHelper that builds the quiz schema of questions, game_state and highscore tables, then
 * brings it to the requested version by running the upgrade steps. onCreate always makes the
 * version 1 tables and then replays onUpgrade from 1, so fresh and upgraded databases share one
 * migration path. Each step sits in its own try block, so a failing statement is printed and
 * skipped while the later steps still run.
 */
package org.zenlarix.nm_quiz.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static Logger _logger = LogManager.getLogger(DatabaseHelper.class);
	/**
	 * The default of 1 is always replaced by the constructor; onCreate reads this value to know
	 * how far to upgrade.
	 */
	private int version = 1;

	public DatabaseHelper(Context context, String databaseName, int version) {
		super(context, databaseName, null, version);
		this.version = version;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE questions (id INTEGER, item_id INTEGER NOT NULL, binary_id INTEGER NOT NULL, correctly_answered BOOL, question_type INTEGER NOT NULL, PRIMARY KEY (id))");
		db.execSQL("CREATE TABLE game_state (id INTEGER PRIMARY KEY NOT NULL, name CHAR, lifes INTEGER, correctly_answered_questions INTEGER, question_type INTEGER)");
		db.execSQL("CREATE TABLE highscore (id INTEGER PRIMARY KEY  NOT NULL , name CHAR, points INTEGER, date DATETIME, question_type INTEGER)");
		// This replays the migrations from version 1; for example, a fresh database at version 4
		// runs the steps for 2, 3 and 4 right here.
		onUpgrade(db, 1, version);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("log_tag", "OnUpgrade! " + oldVersion + " - new " + newVersion);
		// The steps test only newVersion and never oldVersion, so every upgrade reruns all steps
		// up to the target, and the catch blocks absorb the steps already applied.
		if (newVersion >= 2) {
			try {
				// On a fresh database, highscore already has question_type from onCreate, so this
				// ALTER fails and the catch skips it.
				db.execSQL("ALTER TABLE highscore ADD question_type INTEGER DEFAULT 0");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (newVersion >= 3) {
			try {
				db.execSQL("CREATE TABLE correctly_answered_training_questions (id INTEGER, item_id INTEGER NOT NULL, binary_id INTEGER NOT NULL, question_type INTEGER NOT NULL, PRIMARY KEY (id))");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (newVersion >= 3) {
			try {
				db.execSQL("ALTER TABLE game_state ADD wrong_answered_questions INTEGER DEFAULT 0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				db.execSQL("ALTER TABLE highscore ADD wrong_answered_questions INTEGER DEFAULT 0");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (newVersion >= 4) {
			try {
				_logger.trace("Update newVersion >= 4");
				db.execSQL("ALTER TABLE highscore ADD correctly_answered_questions INTEGER DEFAULT 0");
				// Old points are copied into the new column before the points column is renamed to
				// points_old. The three statements share one try, so if one fails, the ones after
				// it in this block are skipped.
				db.execSQL("UPDATE highscore SET correctly_answered_questions = points");
				db.execSQL("ALTER TABLE highscore RENAME COLUMN points to points_old");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This has its own try so the sent flag column is still added when the block above
			// failed.
			try {
				db.execSQL("ALTER TABLE highscore ADD successfully_send_to_server INTEGER DEFAULT 0");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
