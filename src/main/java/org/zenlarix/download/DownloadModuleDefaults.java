/*
 * Resets the download module's check-skipping, network-forcing and test-failure switches to false
 * when the singleton is first created. Later getInstance calls return the cached object and leave
 * the switches as they are.
 */
package org.zenlarix.download;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.download.env.DownloadFlags;

/**
 * Download Module Defaults
 *
 */
public class DownloadModuleDefaults
{
    // ============================================================================
    // Singleton
    // ============================================================================

    private static Logger _logger = LogManager.getLogger(DownloadModuleDefaults.class);

    private static DownloadModuleDefaults instance;
    public static DownloadModuleDefaults getInstance() {
        if(instance == null) {
            instance = new DownloadModuleDefaults();
        }
        return instance;
    }

    // ============================================================================
    // Methods
    // ============================================================================

    // Constructor
    private DownloadModuleDefaults() {
        // All of these are static, so the assignments affect every user of DownloadFlags and
        // DownloadController, including the controller's two test switches below.
        DownloadFlags.skipFolderCheck = false;
        DownloadFlags.skipJobCheck = false;
        DownloadFlags.skipSpaceCheck = false;
        DownloadFlags.skipConnectionCheck = false;
        DownloadFlags.forceWifi = false;
        DownloadFlags.forceMobile = false;
        DownloadFlags.forceNoNetwork = false;

        DownloadController.failOnPosition = false;
        DownloadController.provokeRetry = false;
    }
}
