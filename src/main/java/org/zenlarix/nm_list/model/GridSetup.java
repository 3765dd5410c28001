/*
 * Fits a grid's column count to its measured width and the image size's width, after applying
 * padding and spacing of 5. ListPresenter posts it to the grid, so it runs later on the UI thread.
 */
package org.zenlarix.nm_list.model;

import android.content.res.Configuration;
import android.widget.GridView;

import org.zenlarix.nm_support.menu.helper.ImageSize;

final class GridSetup implements Runnable {
    final GridView gridView;
    final ImageSize imageSize;

    GridSetup(GridView gridView, ImageSize imageSize) {
        this.gridView = gridView;
        this.imageSize = imageSize;
    }

    @Override
    public void run() {
        gridView.setPadding(5, 5, 5, 5);
        gridView.setVerticalSpacing(5);
        gridView.setHorizontalSpacing(5);
        int measuredWidth = gridView.getMeasuredWidth();
        // For example, a width of 720 over an image width of 150 gives 4. An unmeasured width of 0
        // gives 0, which becomes 1 below.
        int columns = measuredWidth / imageSize.GetWidth();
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
    }
}
