/*
 * Handles a saved submission on the create-submission screen. It adds the submission to the shared
 * submission list and stores its id on the activity. It then links any referenced sighting of the
 * user's own back to it and shows the done dialog.
 */
package org.zenlarix.image_advisor.activities;

import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class SavedSubmissionRunnable implements Runnable {
    final CreateSubmissionActivity activity;
    final Submission submission;

    SavedSubmissionRunnable(CreateSubmissionActivity activity, Submission submission) {
        this.activity = activity;
        this.submission = submission;
    }

    @Override
    public void run() {
        // With a null submission nothing is recorded, but the done dialog is still shown.
        if(submission != null) {
            AdvisorState.submissionList.submissions.add(submission);
            activity.submissionId = submission.getSubmissionId();
            // A null sighting id, or one of 0 or below, means there is nothing to link; a positive
            // id that the sightings module cannot find is skipped.
            if (submission.getSightingId() != null && submission.getSightingId() > 0) {
                // Connect sighting with submission
                Sighting sighting = SightingsModule.getInstance().getMySighting(submission.getSightingId());
                if (sighting != null) {
                    // The submission id just stored on the activity is written into the sighting
                    // before it is saved back.
                    sighting.setSubmissionId(activity.submissionId);
                    SightingsModule.getInstance().updateMySighting(sighting);
                }
            }
        }
        activity.showMessageDialog(activity.getResources().getString(org.zenlarix.StringResourceIds.nmia_dialog_done),
                activity.getResources().getString(org.zenlarix.StringResourceIds.nmia_createsubmission_done),
                "OK", org.zenlarix.ColorResources.green);
    }
}
