package org.zenlarix.image_advisor.listeners2;

import android.support.v4.app.DialogFragment;

/**
 * PhotoChoiceDialog maps the camera to the first option and the photo library to the second.
 */
public interface TwoOptionDialogListener {
	/*
	 * Fired when the first option is chosen 
	 */
	public void onFirstOptionSelected(DialogFragment dialog);
	
	/*
	 * Fired when the second option is chosen 
	 */
	public void onSecondOptionSelected(DialogFragment dialog);
}
