/*
 * Decides whether the start-download dialog can be shown right away or must wait for storage
 * permission. A StartDownloadDialogTask is stored on the activity as the pending action. It runs
 * immediately when write access is already granted; otherwise a permission request is made and the
 * action stays pending on the activity.
 */
package org.zenlarix.download.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.zenlarix.nm_settings.enums.BinaryQuality;

/**
 * Runnable requesting WRITE_EXTERNAL_STORAGE if not granted, then showing the start-download dialog.
 *
 */
class DownloadStartCheckTask implements Runnable {

    final QualityStatusChecker owner;
    final BinaryQuality quality;

    DownloadStartCheckTask(QualityStatusChecker owner, BinaryQuality quality) {
        this.owner = owner;
        this.quality = quality;
    }

    @Override
    public void run() {
        try {
            // The action is stored before the check, so the pending slot holds it in both
            // branches; a later permission task replaces it.
            owner.activity.pendingPermissionAction = new StartDownloadDialogTask(this);
            if (ContextCompat.checkSelfPermission(owner.activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 2015 is what the activity's permission result handling receives for
                // this request.
                ActivityCompat.requestPermissions(owner.activity,
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        2015);
            } else {
                owner.activity.pendingPermissionAction.run();
            }
        } catch (Exception ex) {
            // Any exception here is only printed, so no dialog appears and no permission is
            // requested.
            ex.printStackTrace();
        }
    }

}
