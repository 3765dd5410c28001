/*
 * Stand-in for the third-party StaggeredGridView widget (a grid whose columns have items of
 * different heights), which can't be had here. It is a plain GridView: the column count and the
 * item margin the sightings grid sets become the grid's columns and spacing.
 */
package org.zenlarix.nm_support.custom_views.staggeredgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StaggeredGridView extends GridView {

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemMargin(int margin) {
        setHorizontalSpacing(margin);
        setVerticalSpacing(margin);
    }
}
