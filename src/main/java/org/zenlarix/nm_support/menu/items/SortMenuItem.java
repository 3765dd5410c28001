/*
 * Menu entry of type SortBy that chooses a SortMode, with subtitle and detail string resource ids.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.SortMode;

public class SortMenuItem extends BaseMenuItem
{
    public SortMode getSortMode()
    {
        return this.sortMode;
    }
    public int getDetailResId()
    {
        return detailResId;
    }
    public int getSubtitleResId()
    {
        return subtitleResId;
    }

    public SortMenuItem(int titleResId, SortMode sortMode, int order, int columnIndex, int subtitleResId, int detailResId, int layoutId)
    {
        super(titleResId, order, columnIndex, layoutId, MenuItemType.SortBy);
        this.sortMode = sortMode;
        this.detailResId = detailResId;
        this.subtitleResId = subtitleResId;
    }

    /**
     * The constructor always assigns sortMode, so this LOCALIZEDNAME initializer is overwritten,
     * even when the argument is null.
     */
    private SortMode sortMode = SortMode.LOCALIZEDNAME;
    private int subtitleResId;
    private int detailResId;
}
