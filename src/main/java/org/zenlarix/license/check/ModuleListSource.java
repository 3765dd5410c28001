/*
 * Declares a single source of a module list, returned as a raw ArrayList whose element type the
 * interface leaves open.
 */
package org.zenlarix.license.check;

import java.util.ArrayList;

public interface ModuleListSource
{
    //
    // ABSTRACT METHODS
    //
    //------------------------------------------------------------------------------------------------------
    public ArrayList getModules();
    //------------------------------------------------------------------------------------------------------
}
