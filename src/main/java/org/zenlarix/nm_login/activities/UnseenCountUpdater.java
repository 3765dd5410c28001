/*
 * Runnable that keeps an unseen-notification count fixed at construction and applies it through
 * SetUnseenNotificationCount when run.
 */
package org.zenlarix.nm_login.activities;

class UnseenCountUpdater implements Runnable {
    final NMUserActivity activity;
    final int unseenCount;

    UnseenCountUpdater(NMUserActivity activity, int unseenCount) {
        this.activity = activity;
        this.unseenCount = unseenCount;
    }

	@Override
	public void run() {
		activity.SetUnseenNotificationCount(unseenCount);
	}

}
