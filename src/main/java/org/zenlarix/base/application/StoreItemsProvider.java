/*
 * Builds the module list for a license check. The owner's helper always comes first. Only for the
 * Google Play target, a module built from the given license's type and identifier is appended, so
 * the list holds one or two entries.
 */
package org.zenlarix.base.application;

import java.util.ArrayList;

import org.zenlarix.license.check.ModuleListSource;
import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.license.ModuleInfo;

class StoreItemsProvider implements ModuleListSource {

    final BaseApplication owner;
    final ModuleInfo license;

    StoreItemsProvider(
            BaseApplication owner,
            ModuleInfo license
    ) {
        super();
        this.owner = owner;
        this.license = license;
    }

    @Override
    public ArrayList getModules() {
        ArrayList ret = new ArrayList();

        ret.add(owner.createHelper());

        if (BaseApplication.getInstance().getTargetStore() == TargetStore.GOOGLEPLAY)
            ret.add(owner.createModule(license.getModuleType(), license.getIdentifier()));

        return ret;
    }
}
