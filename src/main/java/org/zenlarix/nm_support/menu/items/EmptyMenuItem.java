/*
 * Placeholder entry of type Empty with a resource title. getIconResId is not overridden here, so
 * it returns the base value 0 whatever icon id was passed in.
 */
package org.zenlarix.nm_support.menu.items;

public class EmptyMenuItem extends BaseMenuItem
{
    public EmptyMenuItem(int titleResId, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId)
    {
        super(titleResId, order, columnIndex, layoutId, MenuItemType.Empty);
        this.iconResId = iconResId;
        this.descriptionResId = descriptionResId;
    }

    //region fields
    private int iconResId;
    private int descriptionResId;
    //endregion
}
