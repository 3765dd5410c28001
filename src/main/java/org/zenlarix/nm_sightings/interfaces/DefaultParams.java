/*
 * Supplies a HashMap of default parameters through one getter.
 */
package org.zenlarix.nm_sightings.interfaces;

import java.util.HashMap;

public interface DefaultParams
{
    public HashMap getDefaultParams();
}
