/*
 * Two list modes: ALLSPECIES and IDENTIFY.
 */
package org.zenlarix.nm_support.menu.helper;

public enum ListMode
{
	ALLSPECIES, IDENTIFY;
}
