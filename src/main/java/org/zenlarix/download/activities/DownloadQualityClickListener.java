/*
 * Click handler for a quality's download icon. It sets a DownloadStartDialogRunnable as the
 * activity's pending permission action. It runs that action at once when storage write permission
 * is held, or otherwise requests that permission.
 */
package org.zenlarix.download.activities;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class DownloadQualityClickListener implements OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final BinaryQuality quality;

    DownloadQualityClickListener(NMDownload_MultiplePacksActivity activity, BinaryQuality quality) {
        this.activity = activity;
        this.quality = quality;
    }

    public void onClick(View view) {
        // Set before the permission check, so a later click on any listener of this kind
        // overwrites it.
        this.activity.pendingPermissionAction = new DownloadStartDialogRunnable(this);
        // Any result other than 0, the granted value, sends the request instead of showing the
        // dialog, using the same request code as the delete and extract listeners.
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2015);
        } else {
            this.activity.pendingPermissionAction.run();
        }
    }
}
