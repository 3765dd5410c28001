/*
 * Three language modes: NAMES, CONTENT and OTHERNAMES.
 */
package org.zenlarix.nm_support.menu.helper;

public enum LanguageMode
{
	NAMES, CONTENT, OTHERNAMES;
}
