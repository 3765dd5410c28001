/*
 * Names the two requests that start a download: plain, or slow-internet accepted.
 */
package org.zenlarix.download.enums;

public enum Downloader_Request
{
	START_DOWNLOAD,
	START_DOWNLOAD_WITH_SLOW_INTERNET;
}
