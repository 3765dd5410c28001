/*
 * UI-thread step of the loading dialog's polling. When LoadingDialog.finished is true it sets the
 * please-wait text, dismisses the dialog and cancels its timer task; otherwise it does nothing.
 */
package org.zenlarix.nm_login.dialogs;

import org.zenlarix.StringResourceIds;

class LoadingDismissTask implements Runnable
{
	final LoadingTimerTask timerTask;

	LoadingDismissTask(LoadingTimerTask loadingTimerTask)
	{
		this.timerTask = loadingTimerTask;
	}

	@Override
	public void run()
	{
		if (LoadingDialog.finished)
		{
			LoadingDialog._logger.warn("LoadingDialog_Login schließt sich selber!");

			// Each step has its own try, so a failure in one step does not skip the ones after it.
			try
			{
				this.timerTask.dialog.loadingText.setText(this.timerTask.dialog.getResources().getString(
						StringResourceIds.nmlogin_dialog_pleasewait));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				this.timerTask.dialog.dismiss();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// Cancels only this TimerTask; onDestroyView stops the Timer itself.
				this.timerTask.cancel();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
