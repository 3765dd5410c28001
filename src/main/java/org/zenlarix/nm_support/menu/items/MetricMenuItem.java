/*
 * Menu entry of type Metric that offers a MetricUnit choice, with subtitle and detail string
 * resource ids.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.util.MetricUnit;

public class MetricMenuItem extends BaseMenuItem
{
    public MetricUnit getMetricUnit()
    {
        return metricUnit;
    }
    public int getDetailResId()
    {
        return detailResId;
    }
    public int getSubtitleResId()
    {
        return subtitleResId;
    }

    /**
     * The String cast picks the text-title base constructor, because a bare null would match both
     * base constructors and fail to compile. Title, order, column and layout are left at null or
     * 0, and the item type is null.
     */
    protected MetricMenuItem()
    {
        super((String)null, 0, 0, 0, null);
    }

    /**
     * subtitleResId and detailResId come before layoutId, as in SortMenuItem.
     */
    public MetricMenuItem(int titleResId, MetricUnit metricUnit, int order, int columnIndex, int subtitleResId, int detailResId, int layoutId)
    {
        super(titleResId, order, columnIndex, layoutId, MenuItemType.Metric);
        this.metricUnit = metricUnit;
        this.detailResId = detailResId;
        this.subtitleResId = subtitleResId;
    }

    private MetricUnit metricUnit;
    private int subtitleResId;
    private int detailResId;
}
