package org.zenlarix.nm_support;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

/** Each test runs in a new Application: its settings and support modules are configured again by it. */
final class ModuleReset {

    static void configure() {
        // Set before the modules are initialised; SightingsScreens.start keeps this order.
        AppContext.appStarted = true;
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
    }
}
