/*
 * Click handler for a quality's extract icon. It sets an ExtractQualityRunnable as the activity's
 * pending action. It runs that action immediately if storage write permission is held, or
 * otherwise asks for the permission.
 */
package org.zenlarix.download.activities;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class ExtractQualityClickListener implements OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final BinaryQuality quality;

    ExtractQualityClickListener(NMDownload_MultiplePacksActivity activity, BinaryQuality quality) {
        this.activity = activity;
        this.quality = quality;
    }

    public void onClick(View v) {
        // Set before the check, replacing whatever pending action an earlier click left.
        this.activity.pendingPermissionAction = new ExtractQualityRunnable(this);
        // A value other than 0, the granted result, triggers the permission request with the
        // shared request code instead of running the action.
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2015);
        } else {
            this.activity.pendingPermissionAction.run();
        }
    }
}
