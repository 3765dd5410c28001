/*
 * Single-method callback interface that hands back one result of any type.
 */
package org.zenlarix.licensecheck;

public interface LicenseCallback {
	public void onResult(Object result);
}
