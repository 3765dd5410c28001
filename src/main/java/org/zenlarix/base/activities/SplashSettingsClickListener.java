/*
 * Dialog button handler for the splash screen that opens the system application-details page for
 * this app's own package. The button index is ignored, so every button wired to this listener does
 * the same thing.
 */
package org.zenlarix.base.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's system settings, where a denied permission can be granted.
 */
class SplashSettingsClickListener implements DialogInterface.OnClickListener {
    final NMBase_SplashActivity activity;

    SplashSettingsClickListener(NMBase_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
