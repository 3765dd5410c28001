package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialogs.OneOptionDialog;
import org.zenlarix.image_advisor.dialogs.PhotoDialog;

class CreateSubmissionLeftClickListener implements View.OnClickListener {
	final CreateSubmissionActivity activity;

	CreateSubmissionLeftClickListener(CreateSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.photoClickable) {

			// selectedPhoto is static, so it must be set before the dialog opens.
			CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.LEFT;
			if (CreateSubmissionActivity.leftPhoto != null) {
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
