/*
 * Holds a LicenseCallback through a weak reference, so the holder does not keep the callback
 * alive. The referent can be cleared between hasReferent and getReferent, so getReferent may still
 * return null.
 */
package org.zenlarix.licensecheck;

import java.lang.ref.WeakReference;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class WeakHolder {
	private Logger _logger = LogManager.getLogger(WeakHolder.class);

	private final WeakReference reference;

	public WeakHolder(LicenseCallback referent) {
		this.reference = new WeakReference(referent);
	}

	public boolean hasReferent() {
		return this.reference.get() != null;
	}

	public LicenseCallback getReferent() {
		return (LicenseCallback) this.reference.get();
	}
}
