/*
 * Tap handler for the locked row of the filter dialog: reports filter LOCKED together with the
 * dialog's current sort to its listener, then dismisses the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;

class FilterLockedClickListener implements View.OnClickListener {
    final FilterDialogFragment dialog;
    // Constructor
    FilterLockedClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onListOptionsChanged(ListOption_Filter.LOCKED, this.dialog.sort);
        this.dialog.dismiss();
    }
}
