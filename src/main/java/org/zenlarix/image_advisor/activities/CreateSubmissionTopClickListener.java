package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialogs.OneOptionDialog;
import org.zenlarix.image_advisor.dialogs.PhotoDialog;

class CreateSubmissionTopClickListener implements View.OnClickListener {
final CreateSubmissionActivity activity;

CreateSubmissionTopClickListener(CreateSubmissionActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
// Clicks are ignored while photoClickable is false.
if (activity.photoClickable) {

	CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.TOP;
	// A photo already in the slot gives the options dialog; an empty slot opens photo capture. The
	// dialogs read selectedPhoto.
	if (CreateSubmissionActivity.topPhoto != null) {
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
