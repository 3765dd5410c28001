/*
 * Decides whether the start-update dialog can be shown right away or must wait for storage
 * permission. A StartUpdateDialogTask is stored as the activity's pending action. It runs
 * immediately when write access is granted; otherwise the permission is requested with the same
 * code as the download path.
 */
package org.zenlarix.download.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.zenlarix.nm_settings.enums.BinaryQuality;

/**
 * Runnable for updates; requests WRITE_EXTERNAL_STORAGE if not granted, then shows the start-update dialog.
 *
 */
class UpdateStartCheckTask implements Runnable {

    final QualityStatusChecker owner;
    final BinaryQuality quality;

    UpdateStartCheckTask(QualityStatusChecker owner, BinaryQuality quality) {
        this.owner = owner;
        this.quality = quality;
    }

    @Override
    public void run() {
        try {
            // Stored before the check, so the pending slot holds the update dialog in both
            // branches and replaces any earlier pending action.
            owner.activity.pendingPermissionAction = new StartUpdateDialogTask(this);
            // Without write permission the dialog is not shown here; request code 2015 is shared
            // with DownloadStartCheckTask.
            if (ContextCompat.checkSelfPermission(owner.activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(owner.activity,
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        2015);
            } else {
                owner.activity.pendingPermissionAction.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
