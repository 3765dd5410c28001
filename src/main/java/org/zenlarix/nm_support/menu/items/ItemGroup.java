/*
 * Menu entry of type ListMode that selects a ListMode, with icon, description and target class set
 * once in the constructor.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.ListMode;

public class ItemGroup extends BaseMenuItem
{
	/**
	 * A null mode given to the constructor reads back as ListMode.ALLSPECIES, so callers never get
	 * null here.
	 */
	public ListMode getListMode() { return listMode == null ? ListMode.ALLSPECIES : listMode; }
	public int getIconResId() { return iconResId; }
	public int getDescriptionResId() { return descriptionResId; }
 	public Class getTargetClass() { return targetClass; }

	public ItemGroup(int titleResId, final ListMode listMode, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId, Class targetClass)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.ListMode);
		this.listMode = listMode;
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
		this.targetClass = targetClass;
	}

	private ListMode listMode;
	private int iconResId;
	private int descriptionResId;

	private Class targetClass;
}
