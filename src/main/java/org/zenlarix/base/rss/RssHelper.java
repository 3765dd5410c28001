/*
 * Downloads an RSS feed into a local folder, keeps the last parsable copy as a cache and shows the
 * result in a layout. The constructor starts the first download. FeedDownloader fetches the feed
 * on a worker thread into the temp file and calls onDownloadFinished. That method parses the
 * result, then either promotes the temp file to the cached file or falls back to the cache, and
 * posts an RssRenderer to the UI thread. targetView and context are package-visible for the
 * renderer and the refresh listener.
 */
package org.zenlarix.base.rss;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;

import org.zenlarix.base.rss.parser.RssChannel;
import org.zenlarix.base.rss.parser.RssParser;
import org.zenlarix.nm_support.files.FilePathUtils;

public class RssHelper {
	private static Logger _logger = LogManager.getLogger(RssHelper.class);

	private Activity _activity;

    // Attributes
	private String url;

	private String tempFileName = "rss_temp.xml";
	private String fileName = "rss.xml";

	private String targetFolder;

	private ScrollView scrollView;

	LinearLayout targetView;
	Context context;

	public RssHelper(String rssUrl, String localTargetFolder,
			LinearLayout targetView, Activity activity, ScrollView scrollView) {
		// If any required argument is null, no field is set and no download starts; scrollView is
		// not checked.
		if (rssUrl == null || localTargetFolder == null || targetView == null | activity == null) {
			_logger.error("RssHelper Constructor was called with NULL object! Do nothing!");
			_logger.trace("RssUrl: " + rssUrl);
			_logger.trace("LocalTargetFolder: " + localTargetFolder);
			_logger.trace("TargetView: " + targetView);
			_logger.trace("Activity: " + activity);
		} else {
			_logger.trace("Rss: " + rssUrl);
			// set refs
			this.url = rssUrl;
			this.targetFolder = localTargetFolder;
			this.targetView = targetView;
			this.context = targetView.getContext();
			this._activity = activity;
			this.scrollView = scrollView;

			refresh(false);
		}
	}

	public void refresh(boolean immediate) {
		this.downloadFeed(url, FilePathUtils.joinPath(this.targetFolder, tempFileName), immediate);

	}

	private void showFeed(RssChannel feed, boolean isUserCall) {
		_activity.runOnUiThread(new RssRenderer(this, feed));

	}

	/**
	 * Called after the Rss download finished: parses the feed and falls back
	 * to the cached file if nothing could be parsed.
	 */
	final void onDownloadFinished(boolean isDownloadSuccessful, boolean forceVisualFeedback) {
		// A non-null url makes FeedSource read the network first; the temp file is read only when
		// opening the connection fails.
		RssParser rss = new RssParser(this.url, FilePathUtils.joinPath(
				this.targetFolder, tempFileName));
		RssChannel feed = rss.parse();
		if (feed != null) {
			// Parsed recently downloaded file
			File newFile = new File(FilePathUtils.joinPath(this.targetFolder,
					tempFileName));
			File oldFile = new File(FilePathUtils.joinPath(this.targetFolder,
					fileName));
			if (oldFile.exists()) {
				oldFile.delete();
			}
			// The freshly parsed file becomes the cache that the fallback branch reads next time.
			newFile.renameTo(oldFile);
			this.showFeed(feed, forceVisualFeedback);
		} else {
			// No Feed downloaded: parse old cached data
			File newFile = new File(FilePathUtils.joinPath(this.targetFolder,
					tempFileName));
			newFile.delete();

			// The null URL fails in FeedSource, so this parse reads only the cached file. If that
			// file is missing too, feed stays null and the renderer shows the failure text.
			rss = new RssParser(null, FilePathUtils.joinPath(this.targetFolder,
					fileName));
			feed = rss.parse();
			this.showFeed(feed, forceVisualFeedback);
		}
	}

	/**
	 * Download file from passed URL to passed local path. Call then
	 * onDownloadFinished()
	 */
	private void downloadFeed(final String remotePath, final String localPath, final boolean forceVisualFeedback) {
		Thread th = new Thread(new FeedDownloader(this, remotePath, localPath, forceVisualFeedback));
		th.start();
	}
}
