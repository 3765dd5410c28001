/*
 * Declares one accessor supplying the TargetStore to use.
 */
package org.zenlarix.nm_support.license;

import org.zenlarix.nm_support.app.TargetStore;

public interface TargetStoreProvider {

	TargetStore getTargetStore();
}
