/*
 * Runs on the Timer thread each period and hands the check to the UI thread, skipping the tick
 * while the dialog has no activity. Exceptions are swallowed, so the timer keeps running.
 */
package org.zenlarix.nm_login.dialogs;

import java.util.TimerTask;

class LoadingTimerTask extends TimerTask
{
	final LoadingDialog dialog;

	LoadingTimerTask(LoadingDialog loadingDialog)
	{
		this.dialog = loadingDialog;
	}

	public void run()
	{
		try
		{
			if (dialog.getActivity() != null)
			{
				dialog.getActivity().runOnUiThread(new LoadingDismissTask(this));
			}
		}
		catch (Exception e)
		{
		}
	}
}
