/*
 * Subclasses the wildberries application and returns AppMode.FREE from getAppMode2, so this build
 * runs in free mode with all other behavior inherited.
 */
package org.zenlarix.wildplantsfree;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_wildberries.app.WildberriesApplication;

public class Wilberries2FreeApp
    extends WildberriesApplication {


    private static Logger _logger =
        LogManager
            .getLogger( Wilberries2FreeApp.class );


    @Override
    public AppMode
    getAppMode2() {

        // This constant is the only thing the subclass changes.
        return
            AppMode.FREE;

    }


}
