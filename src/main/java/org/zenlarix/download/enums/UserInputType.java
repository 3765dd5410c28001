/*
 * Names the two user actions: accepting slow-internet download, or clicking start.
 */
package org.zenlarix.download.enums;

public enum UserInputType
{
	ACCEPTED_SLOWINTERNET_DOWNLOAD,
	START_DOWNLOAD_CLICKED;
}
