/*
 * Tap handler for the creation-date row of the filter dialog: keeps the dialog's current filter,
 * reports sort CREATED to its listener, then closes the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Sort;

class SortCreatedClickListener implements View.OnClickListener {
    final FilterDialogFragment dialog;
    // Constructor
    SortCreatedClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        this.dialog.listener.onListOptionsChanged(this.dialog.filter, ListOption_Sort.CREATED);
        this.dialog.dismiss();
    }
}
