package org.zenlarix.image_advisor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

/**
 * The image advisor module: its first use has the app configure it (AppModule.IMAGEADVISOR). The
 * configuration (the request URLs) is held by the advisor's AppContext.
 */
public class ImageAdvisorModule {

    private static Logger _logger = LogManager.getLogger(ImageAdvisorModule.class);

    private static ImageAdvisorModule instance;

    public static ImageAdvisorModule getInstance() {
        if (instance == null) {
            // The instance is stored before initModule runs, so a getInstance call made during
            // initialisation returns it instead of starting again.
            instance = new ImageAdvisorModule();
            AppInitializer.initModule(AppModule.IMAGEADVISOR);
        }
        return instance;
    }
}
