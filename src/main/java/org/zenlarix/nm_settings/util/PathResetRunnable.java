/*
 * Subscribed to download events; forces folder and quality to reload.
 */
package org.zenlarix.nm_settings.util;

final class PathResetRunnable implements Runnable {
	@Override
	public void run() {
		ImageLoader.resetCache();
	}
}
