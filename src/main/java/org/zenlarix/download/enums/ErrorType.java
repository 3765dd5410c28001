/*
 * Names the kinds of download failure and maps each to the string resource id of its error
 * message.
 */
package org.zenlarix.download.enums;

import org.zenlarix.StringResourceIds;

public enum ErrorType
{
	CONNECTION_LOST,
	FILE_NOT_FOUND_ON_SERVER,
	SERVER_NOT_AVAILABLE,
	GENERAL_ERROR,
	CANNOT_RETRY_ANYMORE,
	USER_LEFT_ACTIVITY;
	
	public int GetMessageResourceId()
	{
		// Every current constant has its own case, so the default generic error id is reached only
		// for an unmatched constant.
		switch (this)
		{
			case CONNECTION_LOST:
				return StringResourceIds.nmdownload_state_error_connlost;
			case FILE_NOT_FOUND_ON_SERVER:
				return StringResourceIds.nmdownload_state_error_filenotfoundonserver;
			case GENERAL_ERROR:
				return StringResourceIds.nmdownload_state_error_generalerror;
			case CANNOT_RETRY_ANYMORE:
				return StringResourceIds.nmdownload_state_error_cannotretryanymore;
			case SERVER_NOT_AVAILABLE:
				return StringResourceIds.nmdownload_state_error_servernotavailable;
			case USER_LEFT_ACTIVITY:
				return StringResourceIds.nmdownload_state_error_userleftactivity;
			default:
				return StringResourceIds.nmdownload_state_error;
		}
	}
}
