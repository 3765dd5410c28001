/*
 * Provides a ViewPager whose height follows the page currently in place instead of filling the
 * parent. onMeasure lets ViewPager measure as usual. It then finds the non-decor child whose left
 * edge is nearest the scroll position, measures that child again with the pager's own specs and
 * sets the height through measureHeight. The last positive height is kept in lastMeasuredHeight,
 * so a pass that yields zero reuses it, with defaultHeight as the fallback.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class WrapContentHeightViewPager extends ViewPager {
	private static Logger _logger = LogManager
			.getLogger(WrapContentHeightViewPager.class);
	
	private int lastMeasuredHeight = 0;
	/**
	 * Height in pixels used until a measure pass produces a positive height.
	 */
	private int defaultHeight = 380;
	
	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View child = getCurrentChild();
		if (child != null)
			child.measure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(),
				measureHeight(heightMeasureSpec, child));
	}

	private View getCurrentChild() {
		View current = null;
		int best = Integer.MAX_VALUE;
		// With scrollX 2000 and no padding, the page whose left edge is nearest 2000 is chosen.
		int target = getScrollX() + getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Decor children are not pages, so they never decide the height.
			if (((LayoutParams) child.getLayoutParams()).isDecor)
				continue;
			int distance = Math.abs(child.getLeft() - target);
			if (distance < best) {
				best = distance;
				current = child;
			}
		}
		return current;
	}

	private int measureHeight(int measureSpec, View view) {
		int result = 0;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// EXACTLY 600 gives 600; AT_MOST 500 with a 700 child gives 500; UNSPECIFIED with no child
		// gives 0, and then the previous height or 380 is returned.
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = view == null ? 0 : view.getMeasuredHeight();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		if(result > 0)
			lastMeasuredHeight = result;
		if(lastMeasuredHeight <= 0)
			lastMeasuredHeight = defaultHeight;
		
		return lastMeasuredHeight;
	}
}
