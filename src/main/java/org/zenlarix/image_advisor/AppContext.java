package org.zenlarix.image_advisor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.request_helper.request_data.SpeciesRequest;
import org.zenlarix.nm_support.app.AppInitializer;

/**
 * The image advisor's shared context. Its configuration holds the request URLs; unless one was set,
 * it is built on first use from the app's server URL.
 */
public class AppContext {

    private static Logger _logger = LogManager.getLogger(AppContext.class);
    private static AppContext instance;
    private AdvisorConfig config;

    /**
     * Created on the first call, with no locking.
     */
    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /**
     * A config set before first use takes precedence. Otherwise one is built from the server URL
     * once and kept.
     */
    public AdvisorConfig getConfig() {
        if (config == null) {
            _logger.info("No image advisor config set, using the app's server URL");
            config = new AdvisorConfig(AppInitializer.getInstance().getServerUrl());
        }
        return config;
    }

    /**
     * Applies to later getConfig calls. Null makes the next getConfig rebuild the config from the
     * server URL.
     */
    public void setConfig(AdvisorConfig config) {
        this.config = config;
    }

    /** Asks the server for the species list; the answer fills the species cache and index. */
    public void updateSpeciesList() {
        NMIA_BaseLeftMenuActionbarActivity.sendRequestFromAnywhere(new SpeciesRequest(), null);
    }
}
