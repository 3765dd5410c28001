/*
 * Callback contract for download start, stop, per-item progress, numeric progress and host
 * Activity.
 */
package org.zenlarix.download.callback;

import android.app.Activity;

import org.zenlarix.download.job.ProgressInfo;

public interface DownloadCallback {
	public void onDownloadStarted();
	public void onDownloadStopped();
	public void onDownloadItem(ProgressInfo pi);
	public void onProgress(final int pProgress);
	public Activity getActivity();
}
