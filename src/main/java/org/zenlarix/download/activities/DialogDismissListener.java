/*
 * Restarts the default download on any dismissal of the error dialog, and clears the activity's
 * warning dialog and builder so a later error starts from nothing.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final ErrorDialogTask parent;

    DialogDismissListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.activity.startDefaultDownload();

        parent.activity.warningDialogBuilder = null;
        parent.activity.warningDialog = null;

    }
}
