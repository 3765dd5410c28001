/*
 * Builds and sends a vote for the activity's submission from the chosen confidence, the comment
 * text and the species. A user-generated species must first have a non-empty typed name.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.request_helper.request_data.VoteSubmitRequest;

class CreateVoteClickListener implements View.OnClickListener {
    final CreateVoteActivity activity;

    CreateVoteClickListener(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stays null when no confidence was chosen, and is sent as null in the request.
        Integer confId = null;
        if (activity.confidence != null) {
            confId = activity.confidence.getId();
        }
        if (activity.userGenerated) {

            // The typed name is copied onto the species before the empty check, so it is set even
            // when the vote is then refused.
            activity.species.setNameLocalized(activity.userDefNameEdit.getText().toString());
            if (activity.userDefNameEdit.getText().toString().equals("")) {
                // The message text has its "%d" placeholder replaced with 1 before display.
                activity.showMessageDialog(activity.getResources().getString(org.zenlarix.StringResourceIds.nmia_dialog_error),
                        activity.getResources().getString(org.zenlarix.StringResourceIds.nmia_createvote_shortname).replace("%d", "1"), "OK", org.zenlarix.ColorResources.red);
                return;
            }
        }
        // Reached only when the species is not user-generated or its typed name is non-empty.
        VoteSubmitRequest data = new VoteSubmitRequest(activity.submissionId, confId, activity.commentEdit.getText().toString(), activity.species);
        activity.sendRequest(data, true);

    }
}
