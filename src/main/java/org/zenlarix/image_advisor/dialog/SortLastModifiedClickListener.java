/*
 * Tap handler for the last-activity row of the filter dialog: keeps the dialog's current filter,
 * reports sort LAST_MODIFIED to its listener, then closes it.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Sort;

class SortLastModifiedClickListener implements View.OnClickListener {
    final FilterDialogFragment dialog;
    // Constructor
    SortLastModifiedClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onListOptionsChanged(this.dialog.filter, ListOption_Sort.LAST_MODIFIED);
        this.dialog.dismiss();
    }
}
