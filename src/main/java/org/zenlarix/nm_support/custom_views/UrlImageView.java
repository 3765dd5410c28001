/*
 * Shows an image for a URL by trying the shared bitmap cache, then an optional cache-dir file,
 * then a background download task. Every direct image setter and every new load first cancels the
 * pending task. The task reference is guarded by a lock.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.files.ImageFileLoader;

import java.io.File;
import java.net.URL;

/**
 * ImageView filled from a URL: first the in-memory bitmap cache, then a file in the cache dir, then
 * a background download. A loaded callback runs after a downloaded image is shown.
 */
public class UrlImageView extends ImageView
{
    static Logger _logger = LogManager.getLogger(UrlImageView.class);
    /**
     * The pending download task, or null; it is read and replaced only while loadLock is held.
     */
    private AsyncTask loadTask;
    private Object loadLock = new Object();
    /**
     * Read when a download starts and passed to its task, so it must be set before loadUrl; a
     * later change does not reach a task that is already running.
     */
    private Runnable onLoaded;

    public UrlImageView(Context context)
    {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap)
    {
        // Drops any pending download before an image is set directly; the other three setters do
        // the same.
        cancelLoad();
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        cancelLoad();
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resid)
    {
        cancelLoad();
        super.setImageResource(resid);
    }

    @Override
    public void setImageURI(Uri uri)
    {
        cancelLoad();
        super.setImageURI(uri);
    }

    public void setOnLoadedCallback(Runnable onLoaded)
    {
        this.onLoaded = onLoaded;
    }

    public void loadUrl(URL url, boolean saveToCache)
    {
        if (url == null)
            return;
        String urlStr = url.toString();
        // Keyed by the full URL string; a hit is shown at once and ends the load.
        Bitmap cached = AppContext.getInstance().get(urlStr);
        if (cached != null)
        {
            setImageBitmap(cached);
            return;
        }
        if (saveToCache)
        {
            try
            {
                // The file name is the text after the last slash, so a URL ending in /img/leaf.jpg
                // maps to leaf.jpg in the cache dir, and URLs with the same last segment share one
                // file.
                String cacheFile = FilePathUtils.joinPath(getContext().getCacheDir().getPath(), urlStr.substring(urlStr.lastIndexOf("/") + 1));
                if (new File(cacheFile).exists() && ImageFileLoader.setImageFromFile(cacheFile, this))
                {
                    // A drawable that is not a BitmapDrawable throws here; the catch then falls
                    // through to a download, like any other failure in this block.
                    Bitmap cachedBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                    if (cachedBitmap != null)
                    {
                        AppContext.getInstance().put(urlStr, cachedBitmap);
                        return;
                    }
                }
            } catch (Exception ex)
            {
                _logger.trace("cache file not usable: " + ex);
            }
        }
        synchronized (loadLock)
        {
            // Cancelling and replacing under one lock means the view keeps at most one task.
            cancelLoad();
            if (onLoaded != null)
                loadTask = new CallbackImageDownloadTask(this, saveToCache, onLoaded).execute(url);
            else
                loadTask = new ImageDownloadTask(this, saveToCache).execute(url);
        }
    }

    public void cancelLoad()
    {
        // The overridden setters can run from the superclass constructor, before loadLock is set.
        if (loadLock != null)
        {
            synchronized (loadLock)
            {
                if (loadTask != null)
                {
                    // Passing true asks for the task's thread to be interrupted; clearing the
                    // reference makes a second call do nothing.
                    loadTask.cancel(true);
                    loadTask = null;
                }
            }
        }
    }
}
