/*
 * Kind tag that each menu item subclass hands to the base constructor, for example Root or
 * Settings.
 */
package org.zenlarix.nm_support.menu.items;

public enum MenuItemType
{
	ListMode,
	ListViewMode,
	TitledSection,
	SortBy,
	LanguageMode,
	LanguageEntry,
	Root,
	Settings,
	Help,
	Intro,
	Metric,
	Sightings,
	Submissions,
	Empty
}
