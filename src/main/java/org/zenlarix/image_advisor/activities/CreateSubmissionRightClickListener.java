/*
 * Right-slot counterpart of the left and top listeners. While submitting is enabled, it stores
 * RIGHT as the selected photo. An existing right photo leads to the one-option dialog, and an
 * empty slot leads to the photo choice dialog. A tap while submitting is disabled is ignored.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialog.OneOptionDialogFragment;
import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;

class CreateSubmissionRightClickListener implements View.OnClickListener {
final CreateSubmissionActivity activity;

CreateSubmissionRightClickListener(CreateSubmissionActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
if (activity.submitEnabled) {

	CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.RIGHT;
	if (CreateSubmissionActivity.rightPhoto != null) {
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
