/*
 * Top-slot version of the photo tap handling. If submitting is enabled, TOP becomes the selected
 * photo. A filled top slot opens the one-option dialog, and an empty one opens the photo choice
 * dialog, each shown through the support fragment manager. Otherwise the tap has no effect.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialog.OneOptionDialogFragment;
import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;

class CreateSubmissionTopClickListener implements View.OnClickListener {
final CreateSubmissionActivity activity;

CreateSubmissionTopClickListener(CreateSubmissionActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
if (activity.submitEnabled) {

	CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.TOP;
	if (CreateSubmissionActivity.topPhoto != null) {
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
