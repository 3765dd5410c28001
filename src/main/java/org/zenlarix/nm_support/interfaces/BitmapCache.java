package org.zenlarix.nm_support.interfaces;

import android.graphics.Bitmap;

/**
 * Generic cache to get and put bitmaps by key
 */
public interface BitmapCache
{
	/**
	 * Looks up a bitmap by the key it was put under.
	 */
	public Bitmap get(String key);

	public void put(String key, Bitmap bitmap);

	public void clear();
}
