package org.zenlarix.image_advisor.listeners2;

/**
 * No choice value is passed, so implementers cannot tell which option was taken.
 */
public interface ConfirmDialogListener {
	/*
	 * Fired when the user made his choice 
	 */
	public void onConfirmDialogResult();
}
