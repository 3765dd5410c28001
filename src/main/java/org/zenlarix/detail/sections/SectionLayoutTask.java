/*
 * Fills a section's table with FilterItem cells, choosing how many cells go in each row from the
 * parent's measured width, the screen size and the orientation. It is posted by
 * SectionItem.inflateView, reads the section's items list directly, and ends by giving every cell
 * an equal weight.
 */
package org.zenlarix.detail.sections;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

import org.zenlarix.ViewIds;

class SectionLayoutTask implements Runnable {
    final SectionItem section;
    final LinearLayout view;
    final View parent;

    SectionLayoutTask(SectionItem section, LinearLayout view, View parent) {
        this.section = section;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public void run() {

        TableLayout tableTypes = (TableLayout)view.findViewById(ViewIds.iconsection_table);

        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        Point size = new Point();
        display.getSize(size);

        int width = parent.getMeasuredWidth();
        int widthScreen = size.x;
        int heightScreen = size.y;

        boolean isPortait = true;

        // An orientation value of 2 is Configuration.ORIENTATION_LANDSCAPE. The screen ratio here
        // is an integer quotient, so 2400 and 1080 give 2. A landscape width under two thirds of
        // the long side is multiplied by that ratio and then raised to at least the screen height.
        if(parent.getResources().getConfiguration().orientation == 2) {
            //Landscape

            if( width * 1.5 < Math.max(widthScreen, heightScreen))
            {
                width = width * (Math.max(widthScreen, heightScreen) / Math.min(widthScreen, heightScreen));
            }

            if(heightScreen > width) {
                width = heightScreen;
            }

            isPortait = false;

        } else { //Portrait

            // In portrait, the width is divided by the same integer ratio when the screen height
            // is under 1.5 times the width, and is then capped at the screen height.
            if(heightScreen < width*1.5)
            {
                width = width / (Math.max(widthScreen, heightScreen) / Math.min(widthScreen, heightScreen));
            }

            if(heightScreen > width) {
                isPortait = true;
            }
            else {
                width = heightScreen;
                isPortait = true;
            }
        }

        // 240 is the section's maximum cell width
        int rowCount = Math.round(width / 240.0f);

        // rowCount is used as the number of cells per row. A width of 1080 gives round(4.5) = 5,
        // which the portrait high-density rule lowers to 3; a result of 0 is raised to 1.
        if(rowCount <= 0) {
            rowCount = 1;
        }

        if(isPortait && rowCount > 3 && metrics.density >= 2) {
            rowCount = 3;
        }

        int itemsCount = rowCount;

        int count=0;
        int totalCount=0;

        TableRow tableRow = section.createRow(parent.getContext());

        for (FilterItem entry : (ArrayList<FilterItem>)section.items) {

            View cell = entry.createView(parent.getContext());
            tableRow.addView(cell);

            count++;
            totalCount++;

            // A row is added when it is full or when the last item has been placed, so seven items
            // at three per row give rows of 3, 3 and 1.
            if(count == itemsCount ||  totalCount == section.items.size()) {
                tableTypes.addView(tableRow);
                tableRow= section.createRow(parent.getContext());
                count=0;
            }

        }
        section.distributeRowWeights(tableTypes);
    }
}
