/*
 * Menu entry of type Settings that bundles a SettingsMode with icon, description and target class
 * given at construction.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.SettingsMode;

public class ListMenuItem extends BaseMenuItem
{

	/**
	 * No default is applied here, unlike the list, sightings and submissions items, so a null mode
	 * passed in comes back as null.
	 */
	public SettingsMode getSettingsMode() { return settingsMode; }
	public int getIconResId() { return iconResId; }
	public int getDescriptionResId() { return descriptionResId; }
	public Class getTargetClass() { return targetClass; }

	public ListMenuItem(int titleResId, SettingsMode settingsMode, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId, Class targetClass)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.Settings);
		this.settingsMode = settingsMode;
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
		this.targetClass = targetClass;
	}
	
	private SettingsMode settingsMode;
	private int iconResId;
	private int descriptionResId;

	private Class targetClass;
}
