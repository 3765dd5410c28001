/*
 * Which side a menu belongs to: LEFT or RIGHT.
 */
package org.zenlarix.nm_support.menu.helper;

public enum MenuType
{
	LEFT, RIGHT;
}
