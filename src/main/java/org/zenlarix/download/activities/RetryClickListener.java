/*
 * Restarts the default download when Retry is pressed on the error dialog.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final ErrorDialogTask parent;

    RetryClickListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.startDefaultDownload();
    }
}
