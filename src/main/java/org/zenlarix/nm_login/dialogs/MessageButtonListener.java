/*
 * Button handler for MessageDialog. It notifies the dialog's listener through
 * onMessageDialogResult2, then dismisses the dialog.
 */
package org.zenlarix.nm_login.dialogs;

import android.view.View;

class MessageButtonListener implements View.OnClickListener
{
	final MessageDialog dialog;

	MessageButtonListener(MessageDialog messageDialog)
	{
		this.dialog = messageDialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.listener.onMessageDialogResult2();
		dialog.dismiss();
	}
}
