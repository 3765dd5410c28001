package org.zenlarix.image_advisor.dialog;

import android.view.View;

/**
 * Click listener for the error dialog button
 * Reports back to the listener and closes the dialog
 */

class ErrorDialogClickListener implements View.OnClickListener {
    final ErrorDialogFragment dialog;

    // Constructor
    ErrorDialogClickListener(ErrorDialogFragment theDialog) {
        this.dialog = theDialog;
    }

    @Override
    public void onClick(View view) {
        // Every button press reports to the host activity before closing. A cancel by touching
        // outside does not report.
        this.dialog.listener.onErrorDialogResult();
        this.dialog.dismiss();
    }
}
