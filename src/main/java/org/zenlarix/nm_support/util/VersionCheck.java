/*
 * Reports whether the device's Android API level is Honeycomb or newer.
 */
package org.zenlarix.nm_support.util;

import android.os.Build;

public class VersionCheck {

	public static boolean isHoneycombOrLater()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
