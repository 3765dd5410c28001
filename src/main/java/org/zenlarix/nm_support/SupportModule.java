/*
 * Gives the support package one shared SupportModule and keeps its SupportConfig and
 * LanguageHelper once the application has called configure. When a part is missing, the getters
 * ask the AppInitializer to load the SUPPORT module, which the app answers by calling configure.
 * They then return whatever is present, which may still be null.
 */
package org.zenlarix.nm_support;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

public class SupportModule
{
    private static SupportModule instance;
    /**
     * Static, unlike languageHelper, so it is shared by every SupportModule object.
     */
    private static SupportConfig config;
    private static Logger logger = LogManager.getLogger(SupportModule.class);
    private LanguageHelper languageHelper;

    public static boolean IsConfigured()
    {
        return instance != null && instance.HasConfig();
    }

    public static SupportModule getInstance()
    {
        if (instance == null)
        {
            // The instance is stored before initModule runs, so a loadModule that calls
            // getInstance again receives this object instead of starting a second load.
            instance = new SupportModule();
            AppInitializer.initModule(AppModule.SUPPORT);
        }
        return instance;
    }

    public boolean HasConfig()
    {
        return config != null;
    }

    public SupportConfig getConfig()
    {
        if (config == null)
        {
            logger.error("You did not configure this module - Config");
            AppInitializer.initModule(AppModule.SUPPORT);
            return config;
        }
        return config;
    }

    public LanguageHelper getLanguageHelper()
    {
        if (languageHelper == null)
        {
            logger.error("You did not configure this module - LanguageHelper");
            AppInitializer.initModule(AppModule.SUPPORT);
            // Reads the helper from the singleton after the application has had a chance to
            // configure it; may still be null.
            return getInstance().languageHelper;
        }
        return languageHelper;
    }


    public void configure(SupportConfig mConfig, LanguageHelper languageHelper)
    {
        this.config = mConfig;
        this.languageHelper = languageHelper;
    }
}
