/*
 * Top-level menu entries; on selection only QUIZ, GUIDE, MOREAPPS and RECIPES open a screen.
 */
package org.zenlarix.nm_support.menu.helper;

public enum RootType
{
	INTRO, GUIDE, QUIZ, PHOTOSHARE, ONLINECONSULT, MOREAPPS, NMLOGIN, SETTINGS, HELP, RECIPES, SIGHTINGS;
}
