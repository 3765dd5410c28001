package org.zenlarix.image_advisor.listeners2;

/**
 * Its only callback reports that a dialog shown by showMessageDialog closed.
 */
public interface RequestResponseListener {
	/*
	 * Fires when the MessageDialog was closed.
	 */
	public void onMessageDialogResult();
}
