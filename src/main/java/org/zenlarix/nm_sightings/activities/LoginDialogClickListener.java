/*
 * Handles the sign-in button of the login-required dialog built by
 * DisplayCreateSubmissionClickListener. It opens NMHomeActivity with a flag marking that the user
 * came from creating a submission from a sighting, and it leaves the display screen open.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;
import android.content.Intent;

import org.zenlarix.nm_login.activities.NMHomeActivity;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final DisplayCreateSubmissionClickListener creator;

    LoginDialogClickListener(DisplayCreateSubmissionClickListener creator) {
        this.creator = creator;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.creator.activity, NMHomeActivity.class);
        intent.putExtra("nmlogin_came_from_create_submission_from_sighting", true);
        this.creator.activity.startActivity(intent);
    }
}
