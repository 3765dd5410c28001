/*
 * Handles the bottom Start Download button. It sets a StartDownloadDialogRunnable as the pending
 * permission action, then runs it now if storage write permission is held or otherwise requests
 * it. Unlike the quality icons, it carries no quality; the dialog uses the activity's current
 * quality.
 */
package org.zenlarix.download.activities;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;

class StartDownloadButtonListener implements OnClickListener {
    final NMDownload_MultiplePacksActivity activity;

    StartDownloadButtonListener(NMDownload_MultiplePacksActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        this.activity.pendingPermissionAction = new StartDownloadDialogRunnable(this);
        // A result other than 0, the granted value, sends the request with the same request code
        // the quality listeners use.
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2015);
        } else {
            this.activity.pendingPermissionAction.run();
        }
    }
}
