/*
 * Loads a bitmap from a URL on whichever thread calls run and writes it into caller-owned
 * one-element arrays, then raises a done flag. The caller keeps the same arrays and can poll
 * finishedWithLoading[0] before it reads bmp[0].
 */
package org.zenlarix.nm_facebook;

import android.graphics.Bitmap;

/**
 * Hands the loaded bitmap back through one-element arrays, since a Runnable can return nothing.
 */
class BitmapFetchRunnable implements Runnable {

    @Override
    public void run()
    {
        // getBitmapFromURL returns the bitmap directly, so this thread waits for the whole
        // download before the flag is set.
        bmp[0] = FacebookManager.getBitmapFromURL(imageUrl);
        // The flag is set after the bitmap, so a poller that sees true can read bmp[0], which may
        // still be null.
        finishedWithLoading[0] = true;
    }

    BitmapFetchRunnable(FacebookManager facebookmanager, Bitmap bitmapHolder[], String url, boolean finishedFlag[])
    {
        super();
        manager = facebookmanager;
        bmp = bitmapHolder;
        imageUrl = url;
        finishedWithLoading = finishedFlag;
    }

    final FacebookManager manager;
    /**
     * Shared with the caller by reference, and only index 0 is ever written.
     */
    final Bitmap bmp[];
    final String imageUrl;
    final boolean finishedWithLoading[];
}
