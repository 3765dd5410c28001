/*
 * Starts a submission from the displayed sighting when the user is logged in, and otherwise offers
 * a sign-in dialog. On the logged-in path it marks a CreateSubmissionActivity intent as having a
 * submission and shows a loading dialog. It then hands the intent to SubmissionPhotoWaitRunnable,
 * which later fills it from the sighting and starts it.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.nm_login.LoginManager;

class DisplayCreateSubmissionClickListener implements View.OnClickListener {
    final NMSightings_DisplayActivity activity;

    DisplayCreateSubmissionClickListener(NMSightings_DisplayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (LoginManager.getInstance().isLoggedIn(this.activity)) {
            Intent intent = new Intent(this.activity, CreateSubmissionActivity.class);
            intent.putExtra("nmia_hassubmission", true);
            this.activity.ShowLoadingDialog();
            // The 20 ms delay lets the loading dialog appear before SubmissionPhotoWaitRunnable
            // runs, since that runnable can wait up to 20 seconds for the photo download.
            this.activity.GetDrawerLayout().postDelayed(new SubmissionPhotoWaitRunnable(this, intent), 20);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getResources().getString(StringResourceIds.nmia_start_submit));
        builder.setMessage(this.activity.getResources().getString(StringResourceIds.nmsightings_createsubmission_login));
        // Sign in opens the login home screen through LoginDialogClickListener, while cancel has
        // no listener and only closes the dialog.
        builder.setPositiveButton(this.activity.getResources().getString(StringResourceIds.nmsightings_pubsight_signin_title), new LoginDialogClickListener(this));
        builder.setNegativeButton(this.activity.getResources().getString(android.R.string.cancel), null);
        builder.show();
    }
}
