package org.zenlarix.nm_settings;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_settings.data.db.SettingsStore;

/**
 * Lazily created singleton. setCache replaces the held SettingsStore every time
 * SettingsHolder.setSettings runs.
 */
public class SettingsHolder2
{

    private static SettingsHolder2 instance;
    private static Logger _logger = LogManager.getLogger(org.zenlarix.nm_settings.SettingsHolder2.class);
    private SettingsStore cache;

    public static SettingsHolder2 getInstance()
    {
        if (instance == null)
            instance = new SettingsHolder2();
        return instance;
    }

    private SettingsHolder2()
    {
    }

    public void setCache(SettingsStore settingsStore)
    {
        cache = settingsStore;
    }
}
