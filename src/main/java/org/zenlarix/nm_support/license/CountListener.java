/*
 * Declares callbacks that each receive an int when a count is added, removed or changed.
 */
package org.zenlarix.nm_support.license;

public interface CountListener {

	public void onAdded(int val);
    public void onRemoved(int val);
    public void onChanged(int val);
}
