/*
 * Anything that can be told to refresh itself.
 */
package org.zenlarix.nm_support.menu.helper;

public interface Refreshable
{
	void refresh();
}
