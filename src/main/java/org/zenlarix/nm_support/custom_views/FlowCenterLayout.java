/*
 * Wraps visible children into rows by measured width and centres each row horizontally. onMeasure
 * and onLayout apply the same break rule, so the rows built at layout match the size reported at
 * measure. GONE children take no space in either pass.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out its children left to right in rows, each row centred, starting a new row when the
 * width is used up (e.g. the gallery dots under the detail images).
 */
public class FlowCenterLayout extends ViewGroup {

    public FlowCenterLayout(Context context) {
        super(context);
    }

    public FlowCenterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width limit every child fits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only when it already holds a child, so a child wider than the limit
            // still gets a row of its own. With limit 100 and widths 40, 40, 40 the rows are 80
            // and 40, and the content width is 80.
            if (rowWidth > 0 && rowWidth + child.getMeasuredWidth() > maxWidth) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is closed here: the widest row plus padding, before resolveSize applies the
        // parent's limit.
        width = Math.max(width, rowWidth) + getPaddingLeft() + getPaddingRight();
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        // Each pass places one row. The first visible child of a row is always taken, so end moves
        // past start and the loop ends.
        while (start < getChildCount()) {
            int rowWidth = 0;
            int rowHeight = 0;
            int end = start;
            for (; end < getChildCount(); end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                if (rowWidth > 0 && rowWidth + child.getMeasuredWidth() > maxWidth) {
                    break;
                }
                rowWidth += child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // Centring offset: limit 100 and row 80 give 10 past the left padding. A single child
            // wider than the limit gets a negative offset and overhangs both sides equally.
            int left = getPaddingLeft() + (maxWidth - rowWidth) / 2;
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
            top += rowHeight;
            start = end;
        }
    }
}
