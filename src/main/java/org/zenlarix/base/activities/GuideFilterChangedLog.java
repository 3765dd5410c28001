/*
 * Runnable for the guide activity that only writes one debug line through the activity's shared
 * logger.
 */
package org.zenlarix.base.activities;

class GuideFilterChangedLog implements Runnable {
    final NMBase_GuideActivity activity;

    GuideFilterChangedLog(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.logger.debug("_onClickFilterChangedEvent");
    }
}
