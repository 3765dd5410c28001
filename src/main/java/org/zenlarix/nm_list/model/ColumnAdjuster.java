/*
 * Sets a grid's column count from its measured width and columnWidth, then applies fixed padding
 * and spacing of 5. Both fields must be assigned before run.
 */
package org.zenlarix.nm_list.model;

import android.content.res.Configuration;
import android.widget.GridView;

final class ColumnAdjuster implements Runnable {
    GridView gridView;
    int columnWidth;

    @Override
    public void run() {
        int measuredWidth = gridView.getMeasuredWidth();
        // Uses integer division: 1080 / 200 gives 5, which is capped to 4 in portrait. columnWidth
        // must be non-zero.
        int columns = measuredWidth / columnWidth;
        if (columns <= 0) {
            columns = 1;
        }

        if (gridView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (columns > 8) {
                columns = 8;
            }
        } else {
            if (columns > 4) {
                columns = 4;
            }
        }

        gridView.setNumColumns(columns);
        gridView.setPadding(5, 5, 5, 5);
        gridView.setVerticalSpacing(5);
        gridView.setHorizontalSpacing(5);
    }


}
