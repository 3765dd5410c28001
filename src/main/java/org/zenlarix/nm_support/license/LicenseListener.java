/*
 * Declares callbacks for a successful result string or a failure with a preview string.
 */
package org.zenlarix.nm_support.license;

public interface LicenseListener {
	
	public void onSuccess(String result);
    public void onFailure(String preview);
    
}
