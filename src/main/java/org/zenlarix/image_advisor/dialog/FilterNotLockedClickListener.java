/*
 * Tap handler for the not-locked row of the filter dialog: reports filter NOT_LOCKED with the
 * dialog's current sort to its listener, then closes it.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;

class FilterNotLockedClickListener implements View.OnClickListener {
    final FilterDialogFragment dialog;
    FilterNotLockedClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onListOptionsChanged(ListOption_Filter.NOT_LOCKED, this.dialog.sort);
        this.dialog.dismiss();
    }
}
