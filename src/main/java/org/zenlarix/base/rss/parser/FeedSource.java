/*
 * Opens the feed's XML stream, preferring the network URL and falling back to a local file when
 * that fails.
 */
package org.zenlarix.base.rss.parser;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class FeedSource {
	String localFile;
	URL url;

    protected FeedSource(String url, String localFile) {
		try {
			// On a malformed or null URL the error is logged and url stays null.
			this.url = new URL(url);
		} catch (MalformedURLException e) {
			Log.e("log_tag", "FeedUrl is wrong: " + url);
		} catch (Exception e) {
			Log.e("log_tag", "FeedUrl is wrong: " + url);
		}
		this.localFile = localFile;
	}

	/**
	 * Returns inputstream with Rss feed: online or local.
	 */
	protected InputStream getInputStream() {
		InputStream in = null;
		try {
			// A null url throws NullPointerException here, which the generic catch turns into a
			// local-file read. RssHelper relies on this to parse only its cache. If neither source
			// opens, the result is null.
			URLConnection connection = this.url.openConnection();
			in = connection.getInputStream();

		} catch (IOException ioEx) {
			try {
				in = new FileInputStream(this.localFile);
			} catch (FileNotFoundException fnfEx) {
				in = null;
			}
		} catch (Exception e) {
			try {
				in = new FileInputStream(this.localFile);
			} catch (FileNotFoundException fnfEx) {
				in = null;
			}
		}
		return in;
	}
}
