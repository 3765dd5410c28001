/*
 * Reports one licensed module to the support library as the species pack type, with the constant
 * identifier "1".
 */
package org.zenlarix.nm_wildberries.app;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.license.ModuleInfo;
import org.zenlarix.nm_support.license.NMModuleType;

/**
 *
 * Describes the species pack module of the app.
 *
 */

public class SpeciesPackLicense
    implements ModuleInfo {


    private static Logger _logger = LogManager
        .getLogger( SpeciesPackLicense.class );


    @Override
    public NMModuleType
    getModuleType() {

        return
            NMModuleType.MOD_SPECIES_PACK;

    }


    @Override
    public String
    getIdentifier() {

        // A fixed string, so every instance reports the same identifier.
        return
            "1";

    }


}
