/*
 * Groups language entries under one heading of type LanguageMode. addEntry appends a
 * LanguageMenuItem and returns this for chaining, and getChildren returns the live list in the
 * order the entries were added.
 */
package org.zenlarix.nm_support.menu.items;

import java.util.ArrayList;

import org.zenlarix.nm_support.menu.helper.LanguageMode;

public class MenuItemSource extends BaseMenuItem
{
    public MenuItemSource addEntry(final LanguageMenuItem menuItem)
    {
        this.children.add(menuItem);
        return this;
    }

    public ArrayList getChildren()
    {
        return children;
    }

    public MenuItemSource(int titleResId, LanguageMode language, int order, int columnIndex, int layoutId)
    {
        super(titleResId, order, columnIndex, layoutId, MenuItemType.LanguageMode);
        this.language = language;
    }

    private LanguageMode language;
    private ArrayList children = new ArrayList();
}
