package org.zenlarix.nm_settings.listeners;

import org.zenlarix.nm_settings.data.db.SettingsStore;

/**
 * Told when the settings store's pending download bookkeeping opens, changes size or closes.
 */
public interface SettingsListener
{
    void onPendingOpened(SettingsStore store);
    void onPendingSizeChange(SettingsStore store, int resolution, int objectTable);
    void onPendingClosed(SettingsStore store);
}
