/*
 * Returns the BaseApplication singleton's request headers as the parameter map, the same source
 * HeaderMapProvider uses; the stored owner is not read.
 */
package org.zenlarix.base.application;

import java.util.HashMap;

import org.zenlarix.nm_support.https.ParameterProvider;

class SettingsMapProvider implements ParameterProvider {

    final BaseApplication owner;

    SettingsMapProvider(BaseApplication owner) {
        super();
        this.owner = owner;
    }

    @Override
    public HashMap getParameters() {
        return BaseApplication.getInstance().getRequestHeaders();
    }
}
