/*
 * Implemented by activities that host MessageDialog; it is called when the button is pressed,
 * before the dialog is dismissed.
 */
package org.zenlarix.nm_login.dialogs;

public interface MessageDialogListener
{
	public void onMessageDialogResult2();
}
