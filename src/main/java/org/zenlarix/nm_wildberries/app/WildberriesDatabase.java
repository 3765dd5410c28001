package org.zenlarix.nm_wildberries.app;

import android.database.sqlite.SQLiteDatabase;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_settings.items.ItemsDatabase;
import org.zenlarix.nm_support.app.AppContext;

/**
 * The wild berries species database: species, their images and sounds and the app settings of the
 * content. The file is built from the SQL text in assets/sql on first run and again whenever the
 * asset db_version changes.
 */
public class WildberriesDatabase extends ItemsDatabase {

    private static Logger _logger = LogManager.getLogger(WildberriesDatabase.class);

    static final String DATABASE_NAME = "wildberries.db";
    private static final String SQL_FOLDER = "sql";

    public WildberriesDatabase(AppContext context) {
        super(context, DATABASE_NAME, versionOf(context));
    }

    private static int versionOf(AppContext context) {
        Integer version = context.getDbVersion();
        return version == null ? 1 : version;
    }

    /**
     * Builds the database file from every assets/sql/*.sql, in name order, unless a file of the
     * current db_version is already there.
     */
    public static void prepare(BaseApplication context) {
        int version = versionOf(context);
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        if (dbFile.exists()) {
            SQLiteDatabase existing = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int existingVersion = existing.getVersion();
            existing.close();
            if (existingVersion == version) {
                return;
            }
            _logger.info("Species database version " + existingVersion + " replaced by " + version);
            SQLiteDatabase.deleteDatabase(dbFile);
        }
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        try {
            db.beginTransaction();
            String[] files = context.getAssets().list(SQL_FOLDER);
            Arrays.sort(files);
            for (String file : files) {
                if (!file.endsWith(".sql"))
                    continue;
                for (String statement : splitStatements(context.readAssetString(SQL_FOLDER + "/" + file, false)))
                    db.execSQL(statement);
            }
            db.setVersion(version);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            _logger.error("Cannot build the species database: " + e.toString());
        } finally {
            if (db.inTransaction())
                db.endTransaction();
            db.close();
        }
    }

    /**
     * Splits SQL text at the semicolons outside quoted text; "--" comment lines are left out.
     */
    static ArrayList<String> splitStatements(String sql) {
        ArrayList<String> statements = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        boolean inQuote = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (!inQuote && c == '-' && i + 1 < sql.length() && sql.charAt(i + 1) == '-') {
                while (i < sql.length() && sql.charAt(i) != '\n')
                    i++;
                continue;
            }
            if (c == '\'')
                inQuote = !inQuote;
            if (c == ';' && !inQuote) {
                if (current.toString().trim().length() > 0)
                    statements.add(current.toString().trim());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        if (current.toString().trim().length() > 0)
            statements.add(current.toString().trim());
        return statements;
    }

    /**
     * The database key's source; the stand-in SQLCipher takes it and does not encrypt.
     */
    @Override
    protected String getPassword() {
        return AppContext.getInstance().getOverridableKey();
    }

    @Override
    public String getTableName() {
        return "species";
    }

    /**
     * Item id and the content package it belongs to.
     */
    @Override
    public String[] getColumns() {
        return new String[]{"id", "package"};
    }

    /**
     * The images' and sounds' column that names the species they belong to.
     */
    @Override
    public String getIdColumn() {
        return "species_id";
    }

    @Override
    public String getImagesTable() {
        return "images";
    }

    /**
     * Binary id of the image, the species it shows, and its content package.
     */
    @Override
    public String[] getImageColumns() {
        return new String[]{"id", "species_id", "package"};
    }

    @Override
    public String getAudioTable() {
        return "sounds";
    }

    @Override
    public String[] getAudioColumns() {
        return new String[]{"id", "species_id"};
    }
}
