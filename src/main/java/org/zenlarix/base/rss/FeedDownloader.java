/*
 * Copies a remote feed into a local file on a background thread, then reports the outcome to
 * RssHelper.onDownloadFinished, passing forceRefresh through unchanged. That callback runs on this
 * same worker thread, not the UI thread.
 */
package org.zenlarix.base.rss;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

class FeedDownloader implements Runnable {
	final RssHelper helper;
	final String url;
	final String localPath;
	final boolean forceRefresh;

	FeedDownloader(RssHelper helper, String remotePath, String localPath,
			boolean forceRefresh) {
		this.helper = helper;
		this.url = remotePath;
		this.localPath = localPath;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void run() {
		InputStream input = null;
		OutputStream output = null;
		try {

			input = new URL(url).openConnection().getInputStream();
			// FileOutputStream truncates any existing file at localPath, so a failed download can
			// leave a partial or empty temp file behind.
			output = new BufferedOutputStream(new FileOutputStream(localPath));
			byte data[] = new byte[1024];
			long total = 0;
			int count;

			while ((count = input.read(data)) != -1) {
				total += count;
				output.write(data, 0, count);
			}
			// total counts the copied bytes only for this log line.
			System.out.println(localPath + "\t" + total);

			this.helper.onDownloadFinished(true, this.forceRefresh);

		} catch (Exception e) {
			e.printStackTrace();
			this.helper.onDownloadFinished(false, this.forceRefresh);
		} finally {
			try {
				if (input != null)
					input.close();
				if (output != null)
					output.close();
			} catch (IOException ignored) {
				// A failure while closing the streams also reports false.
				this.helper.onDownloadFinished(false, this.forceRefresh);
			}
		}
	}
}
