/*
 * Downloads an image from the first URL given to execute and decodes it on a background thread. If
 * cacheToDisk is set, it also writes a PNG copy into the app cache directory. On the UI thread it
 * stores the bitmap in AppContext under the full URL string and shows it in the target ImageView,
 * unless the task was cancelled. The input stream is kept in a field, so onCancelled can close it
 * while a download is still running.
 */
package org.zenlarix.nm_support.custom_views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.files.FilePathUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ImageLoadTask extends AsyncTask<URL, Void, Bitmap> 
{
	private Logger _logger = LogManager.getLogger(UrlImageView.class);
	private InputStream inputStream;
	private final ImageView imageView;
	private boolean isCancelled = false;
	private String urlString;
	private boolean cacheToDisk = false;

	ImageLoadTask(ImageView target, boolean cacheToDisk)
	{
		this.imageView = target;
		this.cacheToDisk = cacheToDisk;
	}

	protected Bitmap doInBackground(URL... urls)
	{
		Bitmap bitmap = null;
		try {
			// Only the first URL is used; any further arguments are ignored.
			java.net.URLConnection connection = urls[0].openConnection();
			urlString = urls[0].toString();
			connection.setUseCaches(true);
			inputStream = connection.getInputStream();
			
			bitmap = BitmapFactory.decodeStream(inputStream);
			
			if(cacheToDisk)
			{
				try
				{
					// The cache file name is the text after the last '/', so ".../img/a.png"
					// becomes "a.png".
					String urlfile = urlString.substring(urlString.lastIndexOf("/") + 1,urlString.length());
					String fullpath = FilePathUtils.joinPath(org.zenlarix.nm_support.app.AppContext.getInstance().getCacheDir().getPath(), urlfile);
					FileOutputStream out = new FileOutputStream(fullpath);
					try
					{
						try
						{
							// The stream is used up by decoding, so the cache file is written from the decoded image.
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.flush();

						} finally
						{
							out.close();
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				} catch (Exception e)
				{
					// disk cache failures are ignored
				}
			}
		}
		catch (IOException e)
		{
			_logger.warn("failed to load image from " + urls[0] + " - " + e.toString());
			return null;
		}
		catch (OutOfMemoryError e)
		{
			_logger.warn("out of memory - failed to load image from " + urls[0] + " - " + e.toString());
			return null;
		}
		finally
		{
			try
			{
				if (inputStream != null)
					inputStream.close();
			}
			catch (IOException e)
			{
			}
			finally
			{
				// The field is cleared after closing, so a later onCancelled finds nothing left to
				// close.
				inputStream = null;
			}
		}
		return bitmap;
	}
	
	@Override
	protected void onPostExecute(Bitmap b)
	{
		showBitmap(b);
	}

	protected void showBitmap(Bitmap b)
	{
		if (!isCancelled && b != null)
		{
			// The in-memory cache is keyed by the full URL, while the disk copy is keyed only by
			// its last path segment.
			org.zenlarix.nm_support.app.AppContext.getInstance().put(urlString, b);
			imageView.setImageBitmap(b);
		}
	}

	@Override
	protected void onCancelled()
	{
		// Closing the shared stream from here can make the background read stop early.
		isCancelled = true;
		try
		{
			if (inputStream != null)
				inputStream.close();
		} catch (IOException e)
		{
		}
		finally
		{
			try
			{
				inputStream = null;
			} finally
			{
				// The nested finally makes super.onCancelled run even if closing the stream
				// throws.
				super.onCancelled();
			}
		}
	}
}
