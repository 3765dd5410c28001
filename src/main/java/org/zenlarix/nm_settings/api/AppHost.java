package org.zenlarix.nm_settings.api;

import org.zenlarix.nm_settings.callbacks.AppModeProvider;
import org.zenlarix.nm_support.app.AppMode;

/**
 * The application as the settings module sees it: its mode, the download screen and the size of
 * a quality's binaries.
 */
public interface AppHost extends AppModeProvider
{
    /**
     * Through AppModeProvider, one implementation supplies the mode as well as the download screen
     * and binary sizes.
     */
    Class getDownloadActivityClass();
    Long getBinarySize(AppMode mode, int quality);

    /**
     * Text of the download dialog's message; null keeps the standard message.
     */
    default String getActionText()
    {
        return null;
    }
}
