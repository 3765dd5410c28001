package org.zenlarix.nm_settings.callbacks;

import org.zenlarix.nm_support.app.AppMode;

/**
 * Tells the settings module whether the app runs as free or pro edition.
 */
public interface AppModeProvider
{
    /**
     * AppHost extends this, so the settings module reads the mode through its host.
     */
    AppMode getAppMode();
}
