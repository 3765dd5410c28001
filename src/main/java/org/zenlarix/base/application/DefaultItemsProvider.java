/*
 * Supplies the module list for a license check as a one-element list holding the helper created by
 * the owning application.
 */
package org.zenlarix.base.application;

import java.util.ArrayList;

import org.zenlarix.license.check.ModuleListSource;

class DefaultItemsProvider implements ModuleListSource {

    final BaseApplication owner;

    DefaultItemsProvider(BaseApplication owner) {
        super();
        this.owner = owner;
    }

    @Override
    public ArrayList getModules() {
        ArrayList ret = new ArrayList();

        ret.add(owner.createHelper());

        return ret;
    }
}
