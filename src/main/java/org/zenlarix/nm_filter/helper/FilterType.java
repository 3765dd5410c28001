/*
 * Names the three filter kinds and maps each to its icon, title and subtitle. All three are read
 * on each call from the application resources reached through AppContext.
 */
package org.zenlarix.nm_filter.helper;

import android.graphics.drawable.Drawable;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.app.AppContext;

public enum FilterType
{
    CLASSIC,
    VISUAL,
    MYLISTS;

    /**
     * Values not listed fall back to the same icon as CLASSIC; each of the three constants has its
     * own case.
     */
    public Drawable GetIcon()
    {
        Drawable res = null;

        // AppContext must be set up before this runs, since every branch goes through its
        // resources.
        switch (this) {
            case CLASSIC:
                res = AppContext.getInstance().getResources().getDrawable(DrawableIds.filter_scientific);
                break;
            case VISUAL:
                res = AppContext.getInstance().getResources().getDrawable(DrawableIds.filter_visual);
                break;
            case MYLISTS:
                res = AppContext.getInstance().getResources().getDrawable(DrawableIds.filter_fav);
                break;
            default:
                res = AppContext.getInstance().getResources().getDrawable(DrawableIds.filter_scientific);
                break;

        }
        return res;
    }

    /**
     * Returns the empty string when no case matches; every current constant has a matching case.
     */
    public String GetTitle()
    {
        String res = "";

        switch (this) {
            case CLASSIC:
                res = AppContext.getInstance().getResources().getString(StringResourceIds.nmfilter_classic);
                break;
            case VISUAL:
                res = AppContext.getInstance().getResources().getString(StringResourceIds.nmfilter_visual);
                break;
            case MYLISTS:
                res = AppContext.getInstance().getResources().getString(StringResourceIds.nmfilter_mylists);
                break;

        }
        return res;
    }

    /**
     * Works the same way as GetTitle, using each kind's subtitle string.
     */
    public String GetSubtitle()
    {
        String res = "";

        switch (this) {
            case CLASSIC:
                res = AppContext.getInstance().getResources().getString(StringResourceIds.nmfilter_classic_sub);
                break;
            case VISUAL:
                res = AppContext.getInstance().getResources().getString(StringResourceIds.nmfilter_visual_sub);
                break;
            case MYLISTS:
                res = AppContext.getInstance().getResources().getString(StringResourceIds.nmfilter_mylists_sub);
                break;

        }
        return res;
    }
}
