package org.zenlarix.nm_settings.model.config;

import java.util.ArrayList;

/**
 * What the download job list is built from: the target folder, the download server and the items
 * still to download. The settings store answers it.
 */
public interface SettingsConfig
{
    boolean hasValidTargetFolder();
    boolean hasAlmostValidTargetFolder();
    String getTargetFolder();
    String getServerAddress();
    ArrayList getItems();

    /**
     * Whether downloads of other qualities are deleted; no setting asks for it.
     */
    default boolean isDeleteOtherDownloads()
    {
        return false;
    }

    /**
     * Whether files already on the device are always kept; no setting asks for it.
     */
    default boolean isNeverDeleteLocalDownloads()
    {
        return false;
    }
}
