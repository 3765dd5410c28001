/*
 * Settings sections: LANGUAGE, NMLOGIN and DOWNLOADS.
 */
package org.zenlarix.nm_support.menu.helper;

public enum SettingsMode
{
	LANGUAGE, NMLOGIN, DOWNLOADS;
}
