/*
 * Sets a grid's column count and row spacing from its measured width and the thumbnail size.
 */
package org.zenlarix.nm_list.activities;

import android.widget.GridView;

final class GridColumnsRunnable implements Runnable {

	private final int thumbSize;
	private final GridView gridView;

	GridColumnsRunnable(GridView gridView, int thumbSize) {
		this.gridView = gridView;
		this.thumbSize = thumbSize;
	}

	public void run() {
		int columns = gridView.getMeasuredWidth() / thumbSize;
		if (columns <= 0)
			columns = 1;
		gridView.setNumColumns(columns);

		// Example: width 1000 and thumbSize 300 give 3 columns, a leftover of 100 and a spacing of
		// 34. The one-column floor can make the leftover negative, which gives a spacing of 0.
		int leftover = gridView.getMeasuredWidth() - (thumbSize * columns);
		if (leftover > 2) {
			gridView.setVerticalSpacing(leftover / columns + 1);
		} else {
			gridView.setVerticalSpacing(0);
		}
	}
}
