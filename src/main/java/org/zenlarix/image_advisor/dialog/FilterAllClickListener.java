/*
 * Tap handler for the all row of the filter dialog: reports filter ALL with the dialog's current
 * sort to its listener, then closes the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;

class FilterAllClickListener implements View.OnClickListener {
    final FilterDialogFragment dialog;

    // Constructor
    FilterAllClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onListOptionsChanged(ListOption_Filter.ALL, this.dialog.sort);
        this.dialog.dismiss();
    }
}
