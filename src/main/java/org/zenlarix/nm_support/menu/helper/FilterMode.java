/*
 * Two list filters: favorites and recent.
 */
package org.zenlarix.nm_support.menu.helper;

public enum FilterMode
{
	FAVORITES, RECENT;
}
