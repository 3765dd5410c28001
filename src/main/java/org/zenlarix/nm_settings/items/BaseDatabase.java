/*
 * Holds one SQLCipher database handle for a subclass, opened through a support-library open helper
 * with a key derived from the subclass's getPassword. Callers normally go through
 * getOrOpenDatabase, which opens on first use and returns the shared database field, which may
 * still be null.
 */
package org.zenlarix.nm_settings.items;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.db.DatabaseOpenHelper;
import org.zenlarix.nm_support.util.Md5Hasher;

public abstract class BaseDatabase {

    private static Logger _logger = LogManager.getLogger(BaseDatabase.class);

    private Context context;
    private String databaseName;
    private int version;

    /**
     * Public and shared with subclasses; it stays null until openDatabase succeeds, and a failed
     * open leaves it unchanged.
     */
    public SQLiteDatabase database;

    public String getDatabaseName(){
        return databaseName;
    }
    public int getVersion(){ return version; }

    public BaseDatabase(Context paramContext, String databaseName, int version){
        this.context = paramContext;
        this.databaseName = databaseName;
        this.version = version;
        _logger.info("Created instance of " + getClass().getSimpleName());
    }

    public void openDatabase(){
        _logger.info("Try open Items Database!");
        if(database != null && database.isOpen()){
            _logger.warn("Database is already open!");
        }
        else {

            // Only ItemsDatabase subclasses are opened; any other subclass gets an error log and
            // its database stays unset.
            if(this instanceof ItemsDatabase) {
                DatabaseOpenHelper openHelper = new DatabaseOpenHelper(context, databaseName, version, null);

                // SQLCipher's native libraries must be loaded before the helper opens an encrypted
                // file.
                SQLiteDatabase.loadLibs(context);
                String pass = getPassword();

                try {
                    // the database key is the upper-case MD5 hash of the password
                    database = openHelper.getReadableDatabase(Md5Hasher.hashString(pass).toUpperCase());
                } catch (Exception e) {
                    _logger.error("Couldnt open ItemsDB: " + e.toString());
                    e.printStackTrace();
                }
            }
            else{
                _logger.error("This is not a ItemsDatabase!!!");
            }

            _logger.info("Successfully opened Items Database!");
        }
    }

    public SQLiteDatabase getOrOpenDatabase(){
        if(database == null)
            openDatabase();
        // A null handle here means the open failed or was skipped; the settings module is
        // initialised, but null is still returned, so callers must handle it.
        if(database == null){
            AppInitializer.initModule(AppModule.SETTINGS);
        }
        return database;
    }

    protected abstract String getPassword();
}
