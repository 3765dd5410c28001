/*
 * Provides a height-wrapping pager that asks a ZoomableUrlImageView page whether it can pan before
 * the pager takes a horizontal drag.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class ZoomableUrlWrapContentHeightViewPager extends
		WrapContentHeightViewPager {
	private static Logger _logger = LogManager
			.getLogger(ZoomableUrlWrapContentHeightViewPager.class);

	public ZoomableUrlWrapContentHeightViewPager(Context context) {
		super(context);
	}

	public ZoomableUrlWrapContentHeightViewPager(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ZoomableUrlImageView) {
			_logger.trace("Check CanScroll: ");
			// The sign is flipped because a drag with positive dx scrolls the content the other
			// way; true keeps the drag in the image, and false lets the pager change page.
			return ((ZoomableUrlImageView) v).canScrollHorizontallyCompat(-dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
