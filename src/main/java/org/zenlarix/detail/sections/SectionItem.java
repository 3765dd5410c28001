/*
 * A titled section that holds FilterItems and shows them as a table of equally weighted cells.
 * inflateView sets the heading and posts a SectionLayoutTask, which fills the table later using
 * createRow for each row and distributeRowWeights at the end.
 */
package org.zenlarix.detail.sections;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public class SectionItem extends DetailEntry {

    private static Logger _logger = LogManager.getLogger(SectionItem.class);

    private final float columnWeight = 1f;
    private final int rowMaxWidth = 240;

    public SectionItem(String title) {
        setTitle(title);
    }

    /**
     * Gives each cell a weight of 1 divided by the number of cells in its row, so three cells get
     * about 0.333 each and together fill the row's weight sum of 1. Children that are not
     * TableRows are skipped, and cell layout params must be TableRow.LayoutParams.
     */
    public void distributeRowWeights(TableLayout tableLayout)
    {
        for (int rowCount=0;rowCount < tableLayout.getChildCount();rowCount++) {

            if (!(tableLayout.getChildAt(rowCount) instanceof TableRow)) {
                continue;
            }

            TableRow row= (TableRow)tableLayout.getChildAt(rowCount);
            for (int colCount=0; colCount< row.getChildCount(); colCount++) {
                View tableColumn= row.getChildAt(colCount);
                TableRow.LayoutParams layoutParams= (TableRow.LayoutParams)tableColumn.getLayoutParams();
                layoutParams.weight= columnWeight/ row.getChildCount(); // 1/columnCount;
                tableColumn.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public View inflateView(View parent) {

        LinearLayout view = (LinearLayout)View.inflate(parent.getContext(), LayoutIds.icon_section, null);

        TextView heading = (TextView)view.findViewById(ViewIds.iconsection_label);

        // With an empty title, the heading text is read from the resource id.
        if(GetTitle().equals("")) {
            heading.setText(parent.getResources().getString(getResourceId()));
        }
        else {
            heading.setText(GetTitle());
        }

        // The table is filled later on the UI thread, after parent has been laid out and has a
        // measured width for the task to read.
        parent.post(new SectionLayoutTask(this, view, parent));

        return view;
    }

    public TableRow createRow(Context context) {
        TableRow row = new TableRow(context);  // Create a TableRow
        row.setWeightSum(1);  // Row distribution

        return row;
    }

    ArrayList items;
    /**
     * Created on first access, so addItem never finds the list null.
     */
    public ArrayList getItems() {
        if(items == null)
        {
            items = new ArrayList();
        }
        return items;
    }

    public void addItem(FilterItem item) {
        getItems().add(item);
    }
}
