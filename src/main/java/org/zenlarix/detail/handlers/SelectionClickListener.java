/*
 * Handles a click on a clickable detail entry by first refreshing and stopping every row in every
 * DetailGroup of the shown pages, then passing the click to the entry's own listener. The entry
 * given to the constructor is expected to be a ClickableEntry.
 */
package org.zenlarix.detail.handlers;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;

import org.zenlarix.detail.sections.ClickableEntry;
import org.zenlarix.detail.sections.DetailEntry;
import org.zenlarix.detail.sections.DetailGroup;
import org.zenlarix.detail.sections.DetailItem;
import org.zenlarix.detail.sections.DetailRow;

class SelectionClickListener implements View.OnClickListener {
    final DetailUi owner;
    final DetailItem pages;
    final FragmentActivity activity;
    final DetailEntry item;

    SelectionClickListener(DetailUi owner, DetailItem pages, FragmentActivity activity, DetailEntry item) {
        this.owner = owner;
        this.pages = pages;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        for (final DetailEntry header : pages.getItems()) {

            // Entries that are not groups have no rows and are skipped.
            if (header instanceof DetailGroup) {
                ArrayList<DetailRow> headerRows = ((DetailGroup) header).getItems();
                for (DetailRow row : headerRows) {
                    row.updateView(activity);
                    // Rows are stopped before the entry's listener runs, so the entry's action
                    // starts with no row still playing.
                    row.stop();
                }
            }
        }

        ((ClickableEntry) item).getClickListener().onClick(v);
    }
}
