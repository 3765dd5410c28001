/*
 * Shows an alert saying that writing timed out during extraction, with an OK button that closes
 * the activity through DialogCloseListener, and then stops the extractor's timer.
 */
package org.zenlarix.download.helper;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class TimeoutDialogRunnable implements Runnable {
    final ProgressTimerTask watchdog;

    TimeoutDialogRunnable(ProgressTimerTask watchdog) {
        this.watchdog = watchdog;
    }

    @Override
    public void run() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(watchdog.extractor.activity);
            builder.setTitle(watchdog.extractor.activity.getString(StringResourceIds.nmdownload_sdcard_error_title));
            builder.setMessage(watchdog.extractor.activity.getResources().getString(StringResourceIds.nmdownload_sdcard_write_timeout));
            builder.setPositiveButton(watchdog.extractor.activity.getString(android.R.string.ok),
                    new DialogCloseListener(this));
            builder.show();
        } catch (Exception ex) {
            ZipExtractor._logger.error("Cannot show timeout dialog!");
            ex.printStackTrace();
        }
        // Sits outside the try, so the timer stops even when the dialog cannot be shown;
        // timerStopped then makes every later tick return at once.
        watchdog.extractor.stopTimer();
    }
}
