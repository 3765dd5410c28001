/*
 * Downloads one image off the UI thread, decodes it and can write a PNG copy into the app cache
 * directory. Back on the UI thread it stores the bitmap with AppContext under its URL string,
 * shows it in the given ImageView and runs an optional callback. doInBackground hands the first
 * URL to downloadBitmap, and onPostExecute hands the result to displayBitmap. The inputStream
 * field is shared with onCancelled, so a cancel can close a download that is still open.
 */
package org.zenlarix.nm_support.custom_views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class CallbackImageDownloadTask extends AsyncTask<URL, Void, Bitmap> {
	
	private final ImageView imageView;
	private final Runnable callback;
	private InputStream inputStream;
	
	/**
	 * Set by onCancelled; displayBitmap checks it so that a cancelled task leaves the view and the
	 * callback alone.
	 */
	private boolean isCancelled = false;
	/**
	 * Filled in by downloadBitmap and reused by displayBitmap as the key for the stored bitmap.
	 */
	private String imageUrl;

	private boolean saveToCache = false;
	
	CallbackImageDownloadTask(ImageView imageView, boolean saveToCache, Runnable callback) {
		this.imageView = imageView;
		this.saveToCache = saveToCache;
		this.callback = callback;
	}
	
	@Override
	protected Bitmap doInBackground(URL... params) {
		return downloadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		displayBitmap(result);
	}
	
	protected Bitmap downloadBitmap(URL[] params) {
		try {
			// Only params[0] is read, so the caller must pass at least one URL; any extra URLs are
			// ignored.
			URLConnection connection = params[0].openConnection();
			imageUrl = params[0].toString();
			connection.setUseCaches(true);
			inputStream = connection.getInputStream();
			// decodeStream yields null for data it cannot decode; that null is returned and
			// displayBitmap then skips it.
			Bitmap bm = BitmapFactory.decodeStream(inputStream);
			if (saveToCache) {
				try {
					// The cache file name is the text after the last slash, so a path ending in
					// /img/a.png becomes a.png.
					String defaultName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
					String dName = FilePathUtils.joinPath(AppContext.getInstance().getCacheDir().getPath(), defaultName);
					FileOutputStream out = new FileOutputStream(dName);

					try {
		                // The stream is used up by decoding, so the cache file is written from the decoded image.
		                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		                out.flush();
					} catch(Exception ex) {
						UrlImageView._logger.trace("EX: " + ex.toString());
						ex.printStackTrace();
					} finally {
						// The file is closed even when compress fails; an exception from close
						// itself is caught by the outer handler.
						out.close(); 
					}
					
				} catch (Exception exb) {
					exb.printStackTrace();
					UrlImageView._logger.trace("E: " + exb.toString());
				}

			}
			return bm;
		} catch (IOException e) {
			// I/O failures return null without logging, so nothing is shown and the callback does
			// not run.
			return null;
		} catch (OutOfMemoryError e) {
			// Decoding a large image can exhaust the heap; the error is logged and turned into a
			// null result.
			UrlImageView._logger.warn("out of memory - failed to load image from " + params[0] + " - " + e.toString());
			return null;
		} finally {
			try {
				if (inputStream != null) inputStream.close();
			} catch (IOException e) {
				// do nothing 
			} finally {
				// Cleared so that onCancelled does not close this stream a second time.
				inputStream = null;
			}
		}
	}

	/**
	 * Any exception thrown by the callback is swallowed, so it cannot break the display step.
	 */
	public void runCallback() {
		try {
			if(callback != null)
				callback.run();
		} catch (Exception e) {
		}
	}
	
	protected void displayBitmap(Bitmap bitmap) {
		// A cancel and a failed download both skip storing, display and the callback.
		if (!isCancelled && bitmap != null) {
			AppContext.getInstance().put(imageUrl, bitmap);
			imageView.setImageBitmap(bitmap);
			runCallback();
		}
	}

	@Override
	protected void onCancelled() {
		// Closing the stream here can make a blocked read in downloadBitmap fail with an
		// IOException, which ends the download with null.
		isCancelled = true;
		try {
			if (inputStream != null) inputStream.close();
		} catch (IOException e) {
			// do nothing
		} finally {
			inputStream = null;
			super.onCancelled();
		}
	}
}
