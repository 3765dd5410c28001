/*
 * Handles a tap on the left photo slot of the submission form. While submitting is enabled, it
 * records LEFT as the selected slot in the activity's static field. It then opens the one-option
 * dialog if a left photo already exists, or the photo choice dialog if not. When submitting is
 * disabled, the tap does nothing.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialog.OneOptionDialogFragment;
import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;

class CreateSubmissionLeftClickListener implements View.OnClickListener {
	final CreateSubmissionActivity activity;

	CreateSubmissionLeftClickListener(CreateSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.submitEnabled) {

			// Recorded before either dialog is shown, so the choice is already in place when the
			// dialog opens.
			CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.LEFT;
			if (CreateSubmissionActivity.leftPhoto != null) {
				activity.oneOptionDialog = OneOptionDialogFragment.newInstance();
				activity.oneOptionDialog.show(activity
						.getSupportFragmentManager(), "dialog_oneoption");
			} else {
				activity.photoHelper = PhotoChoiceDialog.newInstance();
				activity.photoHelper.show(activity.getSupportFragmentManager(),
						"dialog_photo");
			}
		}

	}
}
