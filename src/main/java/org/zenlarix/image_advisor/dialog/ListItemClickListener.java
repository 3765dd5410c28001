package org.zenlarix.image_advisor.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener Capture a click event
 * Sends the result to the calling back
 */

class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Reports the clicked title to the host activity and closes the dialog.
     */
    final ListDialogFragment dialog;
    // Constructor.
    ListItemClickListener(ListDialogFragment dialog) {
        this.dialog = dialog;
    }


    // Report the selected option back to the caller
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes _strings directly, which is valid because the adapter was built from
        // that array.
        this.dialog._logger.trace("Option Selected: " + position + " - " + this.dialog._strings[position]);
        this.dialog.listener.onResult(this.dialog._strings[position]);
        this.dialog.dismiss();
    }
}
