/*
 * Builds an Intro-type menu entry titled by plain text rather than a resource. It stores the index
 * read from the IntroModeHandler, along with icon, description and target class.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.IntroModeHandler;

public class DetailMenuItem extends BaseMenuItem
{
	public int getTextId() { return textId; }
	public int getIconResId() { return iconResId; }
	public int getDescriptionResId() { return descriptionResId; }
	public Class getTargetClass() { return targetClass; }
	public String getText() { return text; }

	public DetailMenuItem(String titleText, final IntroModeHandler introModeHandler, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId, Class targetClass)
	{
		super(titleText, order, columnIndex, layoutId, MenuItemType.Intro);
		// The handler is read only here, so later changes to it do not reach textId. A null
		// handler throws NullPointerException.
		this.textId = introModeHandler.getIndex();
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
		this.targetClass = targetClass;
	}

	private int textId;
	private String text;
	private int iconResId;
	private int descriptionResId;

	private Class targetClass;
}
