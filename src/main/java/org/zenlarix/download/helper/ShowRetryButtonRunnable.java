/*
 * Queued by DownloadViewHelper.showRetryState. It hides, disables and grays the start button, then
 * shows and enables the retry button with the text color taken from the download module's config.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.download.DownloadModule;

class ShowRetryButtonRunnable implements Runnable {
    final DownloadViewHelper view;

    ShowRetryButtonRunnable(DownloadViewHelper view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startButton.setVisibility(View.GONE);
        view.startButton.setEnabled(false);
        view.startButton.setTextColor(view._activity.getResources().getColor(ColorResources.gray));
        view.retryButton.setVisibility(View.VISIBLE);
        view.retryButton.setEnabled(true);
        view.retryButton.setTextColor(view._activity.getResources().getColor(DownloadModule.getInstance().getConfig().getTextColor()));
    }
}
