/*
 * Handles a tap on the bottom photo slot of CreateSubmissionActivity by recording BOTTOM as the
 * selected photo in the activity's static state. If a bottom photo already exists it opens a
 * OneOptionDialogFragment; otherwise it opens a PhotoChoiceDialog to pick a first photo.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialog.OneOptionDialogFragment;
import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;

class CreateSubmissionPhotoClickListener implements View.OnClickListener {
	final CreateSubmissionActivity activity;
	
	CreateSubmissionPhotoClickListener(CreateSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The whole tap is ignored while submitEnabled is false, so the selected slot is not
		// changed either.
		if(activity.submitEnabled){
			// set selected photo type
			CreateSubmissionActivity.selectedPhoto = CreateSubmissionActivity.PhotoSelected.BOTTOM;
			
			// set photos or init first photo chooser
			if(CreateSubmissionActivity.bottomPhoto != null){
				activity.oneOptionDialog = OneOptionDialogFragment.newInstance();
				activity.oneOptionDialog.show(activity.getSupportFragmentManager(), "dialog_oneoption");
				}
			else {activity.photoHelper = PhotoChoiceDialog.newInstance(); activity.photoHelper.show(activity.getSupportFragmentManager(), "dialog_photo");}
			}
		}

	
	
	}
