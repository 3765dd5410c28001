/*
 * Finishes downloads this app tracks. On each completion broadcast it scans every download row,
 * and for each successful row whose id is a value in the static activeDownloads map it drops that
 * entry and hands the local URI and file name to the activity's onDownloadFinished. The static map
 * is the state shared with NMDownload_AndroidDownloaderActivity and decides which downloads count
 * as the app's own.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

/**
 * Handles ACTION_DOWNLOAD_COMPLETE for downloads this app tracks in activeDownloads.
 */
class TrackedDownloadCompleteReceiver extends BroadcastReceiver {

	/**
	 * Activity that supplies the DownloadManager and receives onDownloadFinished.
	 */
	final NMDownload_AndroidDownloaderActivity activity;

	TrackedDownloadCompleteReceiver(NMDownload_AndroidDownloaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		NMDownload_AndroidDownloaderActivity._logger.trace("Receiver Action: " + action);
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			// The query has no id filter, so every download the manager knows is scanned, not only
			// the one in the broadcast.
			DownloadManager.Query query = new DownloadManager.Query();
			Cursor c = activity.getDownloadManager().query(query);
			// moveToNext from the start position visits every row, so several finished tracked
			// downloads can all be handled by one broadcast.
			while (c.moveToNext()) {

				int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
				// Rows that are not successful are skipped, so failed downloads never reach
				// onDownloadFinished and stay in the map.
				if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
					long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
					// Only tracked ids are handled. Removing the entry keeps a later broadcast
					// from handling the same download again.
					if (NMDownload_AndroidDownloaderActivity.activeDownloads.containsValue(id)) {
						// Linear search for the key mapped to this id. If two keys hold the same
						// id, only the first one found is removed.
						for (String key : NMDownload_AndroidDownloaderActivity.activeDownloads.keySet()) {

							// The stored value is unboxed against the primitive id, so values are
							// compared, not references.
							if (NMDownload_AndroidDownloaderActivity.activeDownloads.get(key) == id) {
								NMDownload_AndroidDownloaderActivity.activeDownloads.remove(key);
								// Stops right after remove, so the loop never advances over the
								// changed key set.
								break;
							}
						}

						// Both values come from the current row, so they belong to the download
						// whose entry was just removed.
						String downloadedPackageUriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
						String downloadedPackageName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
						NMDownload_AndroidDownloaderActivity._logger.info("Complete successful: Downloaded: " + downloadedPackageUriString + " TO " + downloadedPackageName);

						activity.onDownloadFinished(downloadedPackageUriString, downloadedPackageName);

					}
				}
			}

		}
	}
}
