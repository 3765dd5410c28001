/*
 * Names the states a download can be in and maps each of the seven to the string resource id of
 * its status message.
 */
package org.zenlarix.download.enums;

import org.zenlarix.StringResourceIds;

public enum DownloadState
{
	NOT_INITIALIZED,
	WAITING_FOR_USERINPUT,
	PRE_DOWNLOAD_CHECKS,
	PRE_DOWNLOAD_CHECKS_SUCCESSFUL,
	IN_PROGRESS,
	USER_INPUT_GIVEN,
	FINISHED;
	
	
	public int GetMessageResourceId()
	{
		// Every constant has its own case, so the trailing unknown-state id is returned only for a
		// constant without one.
		switch (this)
		{
			case NOT_INITIALIZED:
				return StringResourceIds.nmdownload_state_notinitialized;
			case WAITING_FOR_USERINPUT:
				return StringResourceIds.nmdownload_state_waiting_for_userinput;
			case PRE_DOWNLOAD_CHECKS:
				return StringResourceIds.nmdownload_state_predownloadchecks;
			case PRE_DOWNLOAD_CHECKS_SUCCESSFUL:
				return StringResourceIds.nmdownload_state_predownloadchecks_successful;
			case IN_PROGRESS:
				return StringResourceIds.nmdownload_state_inprogress;
			case USER_INPUT_GIVEN:
				return StringResourceIds.nmdownload_state_waiting_for_userinputgiven;
			case FINISHED:
				return StringResourceIds.nmdownload_state_finished;
		}
		return StringResourceIds.nmdownload_state_unknown;		
	}
	
}
