/*
 * Names the outcomes of the checks run before a download and maps each of the seven to the string
 * resource id of its message.
 */
package org.zenlarix.download.enums;

import org.zenlarix.StringResourceIds;

public enum PreDownloadCheck_Result
{
	CANT_CREATE_TARGETFOLDERS,
	NOT_ENOUGH_SPACE,
	NO_INTERNET,
	SLOW_INTERNET,
	INVALID_JOBLIST,
	GENERAL_ERROR,
	SUCCESS;
	
	
	public int GetMessageResourceId()
	{
		// Success also maps to a message id, so callers can show a text for every outcome; the
		// default unknown-error id covers only constants without a case.
		switch (this)
		{
			case CANT_CREATE_TARGETFOLDERS:
				return StringResourceIds.nmdownload_state_predownload_cantcreatetargetfolder;
			case NOT_ENOUGH_SPACE:
				return StringResourceIds.nmdownload_state_predownload_notenoughspace;
			case NO_INTERNET:
				return StringResourceIds.nmdownload_state_predownload_nointernet;
			case GENERAL_ERROR:
				return StringResourceIds.nmdownload_state_predownload_generalerror;
			case SLOW_INTERNET:
				return StringResourceIds.nmdownload_state_predownload_slowinternet;
			case INVALID_JOBLIST:
				return StringResourceIds.nmdownload_state_predownload_invalidjoblist;
			case SUCCESS:
				return StringResourceIds.nmdownload_state_predownload_success;
			default:
				return StringResourceIds.nmdownload_state_predownload_unknownerror;
		}
	}
}
