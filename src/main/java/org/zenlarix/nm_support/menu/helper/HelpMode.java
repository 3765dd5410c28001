/*
 * Kinds of help entry; MANUAL makes a help selection pass the intro mode.
 */
package org.zenlarix.nm_support.menu.helper;

public enum HelpMode
{
	TOUR, MANUAL, CONTACT, CREDITS;
}
