/*
 * Dismisses the loading dialog held in a static field of the base communication activity, if one
 * is showing, and logs any failure.
 */
package org.zenlarix.nm_sightings.activities;

class HideLoadingDialogRunnable implements Runnable
{
	final NMSightings_BaseCommunicationActivity activity;

	HideLoadingDialogRunnable(NMSightings_BaseCommunicationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (NMSightings_BaseCommunicationActivity.loadingDialog != null)
		{
			try
			{
				NMSightings_BaseCommunicationActivity.loadingDialog.dismiss();
				// Cleared only after a successful dismiss, so later runs skip the dialog; if
				// dismiss throws, the field keeps its reference.
				NMSightings_BaseCommunicationActivity.loadingDialog = null;
			} catch (Exception e)
			{
				activity._logger.error("Cant HideLoadingDialog");
				e.printStackTrace();
			}
		}
	}
}
