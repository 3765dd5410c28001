/*
 * Extends ZoomableImageView so it can load its picture from a URL. loadUrl first tries a bitmap
 * held by AppContext under the URL string. When saveToCache is set, it next tries a
 * cache-directory file named after the URL's last segment. Only after both fail does it start an
 * ImageLoadTask. Every direct setImage call cancels any pending load first, so a late download
 * cannot replace a newer image; loadLock guards the single loadTask reference.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.files.ImageFileLoader;

import java.io.File;
import java.net.URL;

public class ZoomableUrlImageView extends ZoomableImageView {
	private AsyncTask loadTask;
	private Object loadLock = new Object();

	public ZoomableUrlImageView(Context context)
    {
        super(context);
    }
	
	public ZoomableUrlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		cancelLoad();
		super.setImageBitmap(bitmap);
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		cancelLoad();
		super.setImageDrawable(drawable);
	}
	
	@Override
	public void setImageResource(int resid) {
		cancelLoad();
		super.setImageResource(resid);
	}
	
	@Override
	public void setImageURI(Uri uri) {
		cancelLoad();
		super.setImageURI(uri);
	}
	
	public void loadUrl(URL url, boolean saveToCache) {
		if(url != null) {
			String urlStr = url.toString();
			Bitmap cached = AppContext.getInstance().get(urlStr);
			if (cached != null) {
				// This goes through setImageBitmap, which also cancels any load that is still
				// running.
				setImageBitmap(cached);
			} else {
				if (saveToCache) {
					try {
						// Uses the same naming rule as ImageDownloadTask: the text after the last
						// slash of the URL.
						String cacheFile = FilePathUtils.joinPath(AppContext.getInstance().getCacheDir().getPath(), url.toString().substring(url.toString().lastIndexOf("/") + 1, url.toString().length()));
						if (new File(cacheFile).exists()
								&& ImageFileLoader.setImageFromFile(cacheFile,
										this)) {
							try {
								// The cast fails for a drawable that is not a BitmapDrawable; that
								// exception is swallowed and the network load follows.
								Bitmap cachedBitmap = ((BitmapDrawable) this
										.getDrawable()).getBitmap();
								if (cachedBitmap != null) {
									AppContext.getInstance().put(
											url.toString(), cachedBitmap);
									// Returns only after the file's bitmap is stored under the
									// URL, so a later call finds it with AppContext.
									return;
								}
							} catch (Exception ex) {
							}
						}
					} catch (Exception ex) {

					}

				}
				synchronized (loadLock) {
					// Cancelling under the lock before storing the new task keeps at most one load
					// task referenced.
					cancelLoad();
					loadTask = new ImageLoadTask(this, saveToCache).execute(url);
				}
			}
		}
	}

	public void cancelLoad() {
		// loadLock is null if this runs from the superclass constructor, before field initializers
		// have run; no cancel happens then.
		if (loadLock != null) {
			synchronized (loadLock) {
				if (loadTask != null) {
					// cancel(true) also interrupts the task's background thread.
					loadTask.cancel(true);
					loadTask = null;
				}
			}
		}
	}

	
}
