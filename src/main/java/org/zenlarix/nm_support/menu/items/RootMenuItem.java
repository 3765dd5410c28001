/*
 * Top-level menu entry of type Root holding a RootType, a flags int, icon and description ids, an
 * optional target class and a list of child items. addChildren appends to the children and
 * setChildren replaces their contents; both return this for chaining. getChildren returns the live
 * list in the order the items were added.
 */
package org.zenlarix.nm_support.menu.items;

import java.util.ArrayList;

import org.zenlarix.nm_support.menu.helper.RootType;

public class RootMenuItem extends BaseMenuItem
{
	public RootMenuItem addChildren(final ArrayList items) {
		// A null list makes addAll throw NullPointerException, and the existing children stay as
		// they were.
		this.children.addAll(items);
		return this;
	}

	public RootMenuItem setChildren(final ArrayList items)
	{
		// Clearing first turns this into a replace while keeping the same list object, so
		// references from earlier getChildren calls see the new contents.
		this.children.clear();
		this.children.addAll(items);
		return this;
	}

	public ArrayList<BaseMenuItem> getChildren()
	{
		return children;
	}

	public RootType getRootType() { return rootType; }

	public Class getTargetClass() { return targetClass; }

	public int getRootFlags() { return this.rootFlags; }
	public int getIconResId() { return iconResId; }
	public int getDescriptionResId() { return descriptionResId; }

	/**
	 * This constructor takes no target class, so getTargetClass returns null for items built
	 * through it.
	 */
	public RootMenuItem(int titleResId, RootType rootType, int order, int columnIndex, int rootFlags, int layoutId, int iconResId, int descriptionResId)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.Root);
		this.rootType = rootType;
		this.rootFlags = rootFlags;
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
	}

	public RootMenuItem(int titleResId, RootType rootType, int order, int columnIndex, final int rootFlags, int layoutId, int iconResId, int descriptionResId, Class targetClass)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.Root);
		this.rootType = rootType;
		this.rootFlags = rootFlags;
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
		this.targetClass = targetClass;
	}

	private ArrayList children = new ArrayList();

	private RootType rootType;
	private int rootFlags;
	private int iconResId;
	private Class targetClass;
	private int descriptionResId;
}
