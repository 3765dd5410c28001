/*
 * Describes a Help-type menu entry that carries a HelpMode and icon, description and target-class
 * values, all fixed at construction. The int title is boxed to Integer, so the base class always
 * looks the title up as a string resource.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.HelpMode;

public class CategoryMenuItem extends BaseMenuItem
{
    public HelpMode getHelpMode() { return helpMode; }
    /**
     * Overrides the base default of 0, so callers get the icon id passed to the constructor.
     */
    public int getIconResId() { return iconResId; }
    public int getDescriptionResId() { return descriptionResId; }
    public Class getTargetClass() { return targetClass; }

    public CategoryMenuItem(int titleResId, HelpMode helpMode, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId, Class targetClass)
    {
        super(titleResId, order, columnIndex, layoutId, MenuItemType.Help);
        this.helpMode = helpMode;
        this.iconResId = iconResId;
        this.descriptionResId = descriptionResId;
        this.targetClass = targetClass;
    }

    private HelpMode helpMode;
    private int iconResId;
    private int descriptionResId;

    private Class targetClass;
}
