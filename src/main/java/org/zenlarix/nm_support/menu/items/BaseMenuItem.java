package org.zenlarix.nm_support.menu.items;

import android.content.Context;

import org.zenlarix.DrawableIds;

/**
 * Base for every menu entry. It holds either a literal title or a string resource id, plus order,
 * column index and layout id.
 */
public abstract class BaseMenuItem
{
 	public MenuItemType getItemType() { return itemType; }
 	// Icon of the entry; entries with an icon override this.
 	public int getIconResId() { return 0; }
 	// Row look in the list dialogs: unselected and selected mark, normal and pressed background.
 	public int getIcon() { return DrawableIds.check_brown_passive; }
 	public int getSelectedIcon() { return DrawableIds.check_brown_active; }
 	public int getBackground() { return DrawableIds.box_bg_passive; }
 	public int getPressedBackground() { return DrawableIds.box_bg_active; }
 	// Uses the string resource when one was given, otherwise the plain title text
 	public String getTitle(final Context context) { return (titleResId == null) ? getTitleText() : context.getResources().getString(titleResId); }
 	public String getTitleText() { return titleText; }
 	public int getOrder() { return order; }
 	public int getColumnIndex() { return columnIndex; }
 	public int getLayoutId() { return layoutId; }
	
	/**
	 * Literal-title constructor. titleResId stays null, so getTitle returns this text and never
	 * touches the Context.
	 */
	protected BaseMenuItem(final String titleText, final int order, final int columnIndex, final int layoutId, final MenuItemType ItemType)
	{
		this.titleText = titleText;
		this.order = order;
		this.columnIndex = columnIndex;
		this.layoutId = layoutId;
		this.itemType = ItemType;
	}
	
	/**
	 * Resource-title constructor; subclasses pass an int id here. titleText stays null, so
	 * getTitleText returns null for these items.
	 */
	protected BaseMenuItem(final Integer titleResId, final int order, final int columnIndex, final int layoutId, final MenuItemType itemType)
	{
		this.titleResId = titleResId;
		this.order = order;
		this.columnIndex = columnIndex;
		this.layoutId = layoutId;
		this.itemType = itemType;
	}
	
	private int columnIndex;
	private String titleText;
	private Integer titleResId;
	private int order;
	private final int layoutId;
	private MenuItemType itemType;
}
