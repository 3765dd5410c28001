/*
 * Restarts the default download when the error dialog is cancelled, and clears the activity's
 * warning dialog and builder so the next error builds a fresh one.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final ErrorDialogTask parent;

    DialogCancelListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        parent.activity.startDefaultDownload();

        parent.activity.warningDialogBuilder = null;
        parent.activity.warningDialog = null;
    }
}
