/*
 * Queued by DownloadViewHelper.showStartState: the reverse of ShowRetryButtonRunnable. It hides
 * and grays the retry button, then shows and enables the start button with the configured text
 * color.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.download.DownloadModule;

class ShowStartButtonRunnable implements Runnable {
    final DownloadViewHelper view;

    ShowStartButtonRunnable(DownloadViewHelper view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Each half has its own catch, so a failure on the retry button still lets the start
        // button be shown; errors in either half are dropped without a log.
        try {
            view.retryButton.setVisibility(View.GONE);
            view.retryButton.setEnabled(false);
            view.retryButton.setTextColor(view._activity.getResources().getColor(ColorResources.gray));
        } catch (Exception ex) {
            // do nothing
        }

        try {
            view.startButton.setVisibility(View.VISIBLE);
            view.startButton.setEnabled(true);
            view.startButton.setTextColor(view._activity.getResources().getColor(DownloadModule.getInstance().getConfig().getTextColor()));
        } catch (Exception ex) {
            // do nothing
        }
    }
}
