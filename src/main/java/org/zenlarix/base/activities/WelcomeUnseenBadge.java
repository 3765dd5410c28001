/*
 * Runnable that carries an unseen-notification count captured at construction and passes it to the
 * welcome activity's setter when run.
 */
package org.zenlarix.base.activities;

class WelcomeUnseenBadge implements Runnable {
    final int count;
    final NMBase_WelcomeActivity activity;

    WelcomeUnseenBadge(NMBase_WelcomeActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    public void run() {
        this.activity.SetUnseenNotificationCount(this.count);
    }
}
