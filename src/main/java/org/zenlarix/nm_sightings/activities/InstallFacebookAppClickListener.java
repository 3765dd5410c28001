package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the Facebook app, so that it can be installed for sharing.
 */
class InstallFacebookAppClickListener implements DialogInterface.OnClickListener {
    final ShareClickListener owner;

    InstallFacebookAppClickListener(ShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana"));
        owner.owner.activity.startActivity(intent);
    }
}
