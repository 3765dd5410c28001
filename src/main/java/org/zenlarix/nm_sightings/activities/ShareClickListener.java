/*
 * Shares a link to the sighting on Facebook when the share button is tapped. The link is the
 * configured share URL with the sighting's UUID appended. If the Facebook share dialog can be
 * presented, it is built with that link and its pending call is tracked by the activity's UI
 * lifecycle helper. Otherwise an error alert offers to install the Facebook app.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.NMFacebook_Manager;
import org.zenlarix.nm_facebook.facebook.widget.FacebookDialog;

class ShareClickListener implements View.OnClickListener {

    final SightingDisplayer owner;

    ShareClickListener(SightingDisplayer aowner) {
        owner = aowner;
    }

    @Override
    public void onClick(View v) {

        // Plain concatenation, so the configured base URL must already end where the UUID belongs.
        String uisightingdetailuri = NMFacebook_Manager.GetInstance()
            .GetConfig()
            .GetShareFacebookSightingUrl() + owner.sighting.getUuid();
        NMSightings_DetailActivity._logger.info("Clicked Share");

        // Check if the native Facebook share dialog is available
        boolean canPresentNativeDialogOrWeb = FacebookDialog.canPresentShareDialog(
            owner.activity.getApplicationContext(),
            FacebookDialog.ShareDialogFeature.SHARE_DIALOG);

        if (canPresentNativeDialogOrWeb) {
            // Use the helper to build the dialog
            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(owner.activity)
                .setLink(uisightingdetailuri)
                .build();

            // present() shows the dialog and returns the pending call, which is handed to the
            // lifecycle helper.
            owner.activity.getFaceBookManager()
                .GetUiLifecycleHelper()
                .trackPendingDialogCall(shareDialog.present());

        } else {

            // Otherwise ask the user to install the Facebook app
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setTitle(owner.activity.getResources()
                .getString(StringResourceIds.error));
            builder.setMessage(owner.activity.getResources()
                .getString(
                    StringResourceIds.nmsightings_fb_installfbapp));
            builder.setNegativeButton(owner.activity.getString(android.R.string.cancel), null);
            // Yes hands off to InstallFacebookAppClickListener, while cancel has no listener and
            // only closes the alert.
            builder.setPositiveButton(owner.activity.getResources()
                .getString(android.R.string.yes),
                new InstallFacebookAppClickListener(this));
            builder.show();
        }
    }
}
