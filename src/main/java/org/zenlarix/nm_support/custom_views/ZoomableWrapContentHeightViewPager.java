/*
 * Provides a height-wrapping pager that lets any ZoomableImageView page pan horizontally before
 * the pager changes page.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZoomableWrapContentHeightViewPager extends WrapContentHeightViewPager {

    public ZoomableWrapContentHeightViewPager(Context context) {
        super(context);
    }

    public ZoomableWrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ZoomableImageView) {
            // Negating dx turns the drag delta into the view's scroll direction; other views get
            // ViewPager's default check.
            return ((ZoomableImageView) v).canScrollHorizontallyCompat(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
