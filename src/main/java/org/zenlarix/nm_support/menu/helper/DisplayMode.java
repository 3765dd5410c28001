/*
 * Two layouts for showing items: a list or a grid.
 */
package org.zenlarix.nm_support.menu.helper;

public enum DisplayMode
{
	Listview, Gridview;
}
