/*
 * Process-wide holder for the settings module's ModuleSettings. getInstance creates the single
 * instance on first use and triggers module initialization through AppInitializer. setSettings
 * stores the configuration and caches its SettingsStore. settings and the configured flag are
 * static and shared by all callers, while cache belongs to the instance.
 */
package org.zenlarix.nm_settings;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_settings.api.AppHost;
import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

public class SettingsHolder
{

    private static SettingsHolder instance;
    private static Logger _logger = LogManager.getLogger(org.zenlarix.nm_settings.SettingsHolder.class);
    private static boolean configured = false;
    private static ModuleSettings settings;
    private SettingsStore cache;

    public static SettingsHolder getInstance()
    {
        if (instance == null)
        {
            instance = new SettingsHolder();
            // initModule runs after instance is assigned, so a call back into getInstance during
            // initialization gets this instance instead of creating another.
            AppInitializer.initModule(AppModule.SETTINGS);
        }
        return instance;
    }

    public void markConfigured()
    {
        configured = true;
    }

    public static boolean IsConfigured()
    {
        // True only once getInstance has run and setSettings has stored a non-null value.
        // markConfigured does not affect the result.
        return instance != null && instance.HasConfig();
    }

    public boolean HasConfig()
    {
        return settings != null;
    }

    public ModuleSettings getSettings()
    {
        if (settings == null)
        {
            _logger.error("You did not configure this module");
            // Asks the module to initialize, then returns settings, which that call may have set
            // or which may still be null.
            AppInitializer.initModule(AppModule.SETTINGS);
        }
        return settings;
    }

    public void setSettings(ModuleSettings modulesettings)
    {
        settings = modulesettings;
        // Copies the new store into the cache right after it is set.
        setCache(getSettings().getSettingsStore());
    }

    public void setCache(SettingsStore settingsStore)
    {
        cache = settingsStore;
    }

    /**
     * The application as the settings module sees it (download screen, app mode).
     */
    public AppHost getConfiguration()
    {
        // Casts whatever AppInitializer.getInstance returns to AppHost, so that object must
        // implement AppHost or a ClassCastException is thrown.
        return (AppHost) AppInitializer.getInstance();
    }
}
