/*
 * Keeps the download module's configuration in a static field behind a lazily created singleton;
 * setConfig stores it and passes its database on to the job factory.
 */
package org.zenlarix.download;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

/**
 * Download Module
 *
 */
public class DownloadModule
{
    // ============================================================================
    // Singleton
    // ============================================================================

    private static Logger _logger = LogManager.getLogger(DownloadModule.class);

    private static DownloadModule instance;
    public static DownloadModule getInstance() {
        // The first call also runs the app initializer for the download module; later calls return
        // the cached instance.
        if(instance == null) {
            instance = new DownloadModule();

            // Init Apps
            AppInitializer.initModule(AppModule.DOWNLOAD);
        }
        return instance;
    }

    // Does not care if false, but can be checked for
    public static boolean IsConfigured() {
        // False when no instance exists yet or when no config is stored; unlike getInstance, this
        // never creates the instance.
        return (instance != null && instance.HasConfig());
    }

    // ============================================================================
    // Fields
    // ============================================================================

    private static DownloadConfig config;

    public boolean HasConfig() {
        return (config != null);
    }

    public DownloadConfig getConfig() {
        // When unset, this logs and reruns the module initializer, then returns whatever is
        // present afterwards, which can still be null.
        if(config == null) {
            _logger.error("You did not configure this module");
            AppInitializer.initModule(AppModule.DOWNLOAD);
        }
        return config;
    }

    public void setConfig(DownloadConfig config) {
        // Stored first so that getConfig below returns this config and the factory receives its
        // database.
        DownloadModule.config = config;

        // Pass Instance to Downloadobjects
        DownloadJobFactory.getInstance().setDatabase(getConfig().getDatabase());
    }
}
