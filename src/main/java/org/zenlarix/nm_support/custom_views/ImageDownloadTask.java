/*
 * Downloads one image off the UI thread, decodes it and can save a PNG copy in the app cache
 * directory. On the UI thread it stores the bitmap with AppContext under its URL string and shows
 * it in the given ImageView. doInBackground hands the first URL to downloadBitmap, and
 * onPostExecute hands the result to displayBitmap. onCancelled shares inputStream so it can close
 * a download that is still open.
 */
package org.zenlarix.nm_support.custom_views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageDownloadTask extends AsyncTask<URL, Void, Bitmap> {
	
	/**
	 * Logs under UrlImageView's logger rather than one for this class.
	 */
	private Logger _logger = LogManager.getLogger(UrlImageView.class);
	
	private final ImageView imageView;
	
	private InputStream inputStream;
	
	private boolean isCancelled = false;
	private String imageUrl;

	private boolean saveToCache = false;
	
	ImageDownloadTask(ImageView imageView, boolean saveToCache) {
		this.imageView = imageView;
		this.saveToCache = saveToCache;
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
			// Only params[0] is used, so at least one URL must be passed.
			URLConnection connection = params[0].openConnection();
			imageUrl = params[0].toString();
			connection.setUseCaches(true);
			inputStream = connection.getInputStream();
			Bitmap bm = BitmapFactory.decodeStream(inputStream);
			if (saveToCache) {
				try {
					// The name is the text after the last slash, for example a.png for a path
					// ending in /img/a.png.
					String defaultName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
					String dName = FilePathUtils.joinPath(AppContext.getInstance().getCacheDir().getPath(), defaultName);
					FileOutputStream out = new FileOutputStream(dName);

					try {
						try {
			                // The stream is used up by decoding, so the cache file is written from the decoded image.
			                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
			                out.flush();
						} finally {
							// The inner finally closes the file even when compress fails; the
							// outer catch only logs.
							out.close(); 
						}
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					
				} catch (Exception exb) {
				}

			}
			return bm;
		} catch (IOException e) {
			// Unlike the OutOfMemoryError case, I/O failures here are logged at warn level before
			// returning null.
			_logger.warn("failed to load image from " + params[0] + " - " + e.toString());
			return null;
		} catch (OutOfMemoryError e) {
			_logger.warn("out of memory - failed to load image from " + params[0] + " - " + e.toString());
			return null;
		} finally {
			try {
				if (inputStream != null) inputStream.close();
			} catch (IOException e) {
				// do nothing 
			} finally {
				// Cleared so that onCancelled does not close the stream again.
				inputStream = null;
			}
		}
	}
	
	protected void displayBitmap(Bitmap bitmap) {
		// A cancel or a null result leaves the view and the stored bitmaps unchanged.
		if (!isCancelled && bitmap != null) {
			AppContext.getInstance().put(imageUrl, bitmap);
			imageView.setImageBitmap(bitmap);
		}
	}
	
	@Override
	protected void onCancelled() {
		// Closing the stream can end a blocked read in downloadBitmap with an IOException, and
		// that download then returns null.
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
