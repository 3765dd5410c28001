/*
 * Subscribed to quality events; clears cached quality and folder path.
 */
package org.zenlarix.nm_settings.util;

final class QualityResetRunnable implements Runnable {
	@Override
	public void run() {
		ImageLoader.resetCache();
	}
}
