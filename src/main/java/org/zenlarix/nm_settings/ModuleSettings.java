/*
 * Holds one module's configuration and opens its SettingsStore. The constructor stores the paths
 * and callbacks, then calls configure. configure opens the store for moduleId and fills in
 * defaults for the quality, a folder under external storage, and the download server.
 * attachItemsDb supplies the items database later; when its version is newer than the recorded
 * one, the download state is reset. The remaining getters return the stored values or derive them
 * from the platform.
 */
package org.zenlarix.nm_settings;

import android.content.Context;
import android.os.Environment;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_settings.callbacks.AppModeProvider;
import org.zenlarix.nm_settings.listeners.SettingsListener;
import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_settings.items.ItemsDatabase;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;

public class ModuleSettings
{

    private static Logger _logger = LogManager.getLogger(org.zenlarix.nm_settings.ModuleSettings.class);
    private AppModeProvider modeProvider;
    private Class moduleClass;
    private SettingsStore settingsStore;
    private String moduleName;
    private String appName;
    private String downloadFolder;
    private String dataFolder;
    private SettingsListener listener;
    private ItemsDatabase itemsDb;
    private int moduleId;

    public ModuleSettings(int moduleId, Context context, Class moduleClass, String appName, String dataLocation, String downloadFolder, String moduleName, SettingsListener listener, AppModeProvider modeProvider)
    {
        this.moduleClass = moduleClass;
        this.moduleId = moduleId;
        this.appName = appName;
        this.downloadFolder = downloadFolder;
        this.dataFolder = dataLocation;
        this.listener = listener;
        this.modeProvider = modeProvider;
        this.moduleName = moduleName;
        // configure runs last because it reads moduleId, dataFolder and appName (through
        // getAppName), which must already be set.
        configure(context);
    }

    public AppMode getAppMode()
    {
        return modeProvider.getAppMode();
    }

    public SettingsListener getListener()
    {
        return listener;
    }

    public String getAppName()
    {
        return appName;
    }

    /**
     * Calling configure again replaces settingsStore with a new store for the same moduleId.
     */
    public void configure(Context context)
    {
        settingsStore = new SettingsStore(context, moduleId);
        settingsStore.getDatabase();
        BinaryQuality quality = settingsStore.getChosenQuality();
        _logger.debug((new StringBuilder()).append("Current BinaryQuality: ").append(quality).toString());
        _logger.debug((new StringBuilder()).append("Current TargetFolder: ").append(settingsStore.getTargetFolder()).toString());
        // A store with no quality yet gets Medium. The value logged above is still the null that
        // was read before this step.
        if (quality == null)
            settingsStore.setChosenQuality(BinaryQuality.Medium);
        // The default is written only when the store reports neither a target folder nor a
        // writable one. Example: a storage path of /storage/emulated/0 and appName Quiz give
        // /storage/emulated/0/Quiz/.
        if (!settingsStore.hasTargetFolder() && !settingsStore.isTargetFolderWritable())
            settingsStore.setTargetFolder((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/").append(getAppName()).append("/").toString(), false);
        // A changed download server invalidates the stored file flags
        if (!settingsStore.hasDownloadServer())
        {
            // On the first run the server is recorded without touching the file flags. The value
            // stored is the dataLocation constructor argument.
            settingsStore.setDownloadServer(dataFolder);
        } else if (!settingsStore.getDownloadServer().equals(dataFolder))
        {
            settingsStore.setDownloadServer(dataFolder);
            settingsStore.clearAllFilesFlags();
        }
    }

    public void attachItemsDb(ItemsDatabase itemsDb)
    {
        // Example: a recorded version 3 and a database version 4 clear the file flags, re-enable
        // the download popup, record 4 and reset the rate counters. Equal versions change nothing,
        // and the database is attached in every case.
        if (settingsStore.getItemsDbVersionForDownload() < itemsDb.getDatabaseVersion())
        {
            settingsStore.clearAllFilesFlags();
            settingsStore.setDontShowDownloadPopup(false);
            settingsStore.setItemsDbVersionForDownload(itemsDb.getDatabaseVersion());
            settingsStore.resetRateCounters();
        }
        this.itemsDb = itemsDb;
    }

    public Class getModuleClass()
    {
        return moduleClass;
    }

    public SettingsStore getSettingsStore()
    {
        return settingsStore;
    }

    public ItemsDatabase getItemsDb()
    {
        // This only logs; the caller still receives null.
        if (itemsDb == null)
            _logger.error("You did not attach an items DB, cant check downloads");
        return itemsDb;
    }

    public String getDownloadFolder()
    {
        return downloadFolder;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public String getRoot()
    {
        // The bare external storage path, whereas configure's default target folder appends
        // /appName/ to it.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Folder names the pack extraction renames for the free and the pro edition; this app's packs
     * need no renaming (null).
     */
    public String getFreeValue()
    {
        return null;
    }

    public String getProValue()
    {
        return null;
    }

    /**
     * The app's package name, its id in the app store.
     */
    public String getStoreAppId()
    {
        return AppContext.getInstance().getPackageName();
    }
}
