package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialogs.OneOptionDialog;
import org.zenlarix.image_advisor.dialogs.PhotoDialog;

class CreateSubmissionRightClickListener implements View.OnClickListener {
final CreateSubmissionActivity activity;

CreateSubmissionRightClickListener(CreateSubmissionActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
if (activity.photoClickable) {

	CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.RIGHT;
	// Same flow as the top and left slots, applied to the right photo.
	if (CreateSubmissionActivity.rightPhoto != null) {
		activity.oneOptionDialog = OneOptionDialog.newInstance();
		activity.oneOptionDialog.show(activity
				.getSupportFragmentManager(), "dialog_oneoption");
	} else {
		activity.photoDialog = PhotoDialog.newInstance();
		activity.photoDialog.show(activity.getSupportFragmentManager(),
				"dialog_photo");
	}
}

}
}
